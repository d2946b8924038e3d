/*
 * Loads the first page of comments for an action in the background. Depending on mode, it then
 * opens an activity with them or adds a comment list view to the given container. The constructor
 * shows a loading dialog at once, and fetch runs on the worker thread and stores the page in
 * result. onPostExecute then reads that page on the UI thread, reports errors and dismisses the
 * dialog in every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutRelative;
import cn.zhui.client2973380.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask
{
	private Context context;
	private InnerItem innerItem;
	private ActionItem item;
	private CommentPage result;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	private LoadingDialog dialog;
	
	/**
	 * 0 starts the activity, 1 starts it for a result, and negative values show the list inline in
	 * container.
	 */
	private int mode;
	private Intent intent;

	@Override
    protected final Object doInBackground(final Object[] params)
    {
	    // fetch catches exceptions, so a failed load reaches onPostExecute as null.
	    return this.fetch();
    }

	@Override
    protected final void onPostExecute(final Object result)
    {
	    final CommentPage page = (CommentPage)result;

		if (page != null)
		{
			if (page.status.success)
			{
				if (mode >= 0)
				{
					this.intent = new Intent(this.context,BaseActivity.class);
					this.intent.putExtra("Comment",this.result);
					this.intent.putExtra("ActionItem",this.item);
					
					this.intent.putExtra("ZID",this.item.zid);
					this.intent.putExtra("ActionID",this.item.actionId);
					this.intent.putExtra("SourceID",this.item.sourceId);
					this.intent.putExtra("ActionParam",this.item.actionParam);
					
					this.intent.putExtra("InnerItem",this.innerItem);

					// Without keepHistory the opened activity is flagged no-history, so it leaves
					// the back stack once the user moves away from it.
					if (!this.item.keepHistory)
					{
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// Mode 1 casts context to Activity, so a caller passing 1 must supply an
					// Activity. The result comes back under request code 60234.
					if (mode == 0)
						this.context.startActivity(this.intent);
					else if (mode == 1)
						((Activity)this.context).startActivityForResult(this.intent,60234);
				}
				else
				{
					// a negative mode shows the comments inline in the given container
					final WeShopCommentListView commentView = new WeShopCommentListView(this.context);

					commentView.setLayoutParams(this.layoutParams);

					commentView.bind((BaseActivity)this.context,item,this.result);

					this.container.addView(commentView);
				}
			}
			else
			{
				// A page that loaded but reports failure shows the server's status message. A null
				// page falls through to the generic load_failed text below.
				ActionLauncher.showError((Activity)this.context,this.result.status.message,this.result.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)this.context,this.context.getString(R.string.load_failed),null);
		}

		this.dialog.dismiss();

	    super.onPostExecute(page);
    }

	public CommentLoadTask(final Context context,final ActionItem item,final int mode,final InnerItem innerItem,final LayoutRelative container,final RelativeLayout.LayoutParams layoutParams)
	{
		super();

		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private CommentPage fetch()
	{
	    try
	    {
	    	// Type 222 loads shop comments and every other type loads the general comments, both
	    	// called with the arguments 1 and 20.
	    	if (this.item.type == 222)
	    	{
	    		this.result = ApiHelper.loadShopComments(this.context,this.item.actionParam,1,20);
	    	}
	    	else
	    	{
	    		this.result = ApiHelper.loadComments(this.context,this.item.actionParam,1,20);
	    	}
	    }
	    catch (final Exception e)
	    {
		    e.printStackTrace();
	    }

	    return this.result;
	}
}
