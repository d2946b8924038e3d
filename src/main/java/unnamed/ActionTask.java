/*
 * Loads an action's content off the UI thread and shows a loading dialog from construction until
 * the result is handled. The result then either opens in a new BaseActivity screen or renders
 * inline. The constructor creates and shows the dialog, so it must run where dialogs can be shown.
 * doInBackground calls loadResult, which stores the fetched ActionInfo in the result field, and
 * onPostExecute reads that field. A non-negative launch mode passes the result and the action's
 * identifiers as intent extras; a negative one binds an ActionView into the given container.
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
import cn.zhui.client2973380.view.ActionView;

public final class ActionTask extends AsyncTask {
	
	private ActionItem actionItem;
	private Context context;
	/**
	 * 0 starts the screen, 1 starts it for a result with request code 60234, and any other
	 * non-negative value builds the intent but starts nothing. A negative value renders inline
	 * instead.
	 */
	private int launchMode;
	private InnerItem innerItem;
	private LoadingDialog loadingDialog;
	/**
	 * Written on the worker thread by loadResult and read in onPostExecute; it stays null when the
	 * fetch throws.
	 */
	private ActionInfo result;
	private String param;
	private int shareType;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	
   @Override
   protected final Object doInBackground(Object[] params)
   {
     return loadResult();
   }

   @Override
   protected final void onPostExecute(Object result)
   {
     // A null result means the fetch threw; a non-null result whose group reports failure shows
     // that group's message instead.
     if (this.result != null)
     {
       if (this.result.group.success)
       	if (this.launchMode >= 0)
        {
       	  this.intent = new Intent(this.context, BaseActivity.class);
       	  this.intent.putExtra("ApiFormShowList", this.result);
       	  this.intent.putExtra("ActionItem", this.actionItem);
       	  this.intent.putExtra("ZID", this.actionItem.zid);
       	  this.intent.putExtra("ActionID", this.actionItem.actionId);
       	  this.intent.putExtra("SourceID", this.actionItem.sourceId);
       	  this.intent.putExtra("ActionParam", this.actionItem.actionParam);
       	  this.intent.putExtra("InnerItem", this.innerItem);
       	  this.intent.putExtra("ShareType", this.shareType);

           // Without keepHistory the opened screen is flagged no-history, so it leaves the back
           // stack once the user moves away.
           if (!this.actionItem.keepHistory)
           	this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

           if (this.launchMode == 0)
             this.context.startActivity(this.intent);
           else if (this.launchMode == 1)
             ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
       	else
        {
       	  ActionView view = new ActionView(this.context);
       	  view.setLayoutParams(this.layoutParams);

       	  // The inline path needs the context to be a BaseActivity, and the error paths need it to
       	  // be an Activity.
       	  view.bind((BaseActivity)this.context, this.actionItem, this.result, 0);
       	  this.container.addView(view);
        }		
       else
    	   ActionLauncher.showError((Activity)this.context, this.result.group.message, this.result.group); 
     }
     else
       ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.msg_failedLoadContent), null);
       // Runs for every outcome, whatever its indentation suggests, so the dialog closes after
       // success and after either error.
       this.loadingDialog.dismiss();
       
       super.onPostExecute(result);
   }

   public ActionTask(Context context, ActionItem actionItem, String param, int shareType,
       int launchMode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams)
   {
     this.context = context;
     this.actionItem = actionItem;
     this.param = param;
     this.shareType = shareType;
     this.launchMode = launchMode;
     this.innerItem = innerItem;
     this.container = layoutRelative;
     this.layoutParams = layoutParams;
     this.loadingDialog = LoadingDialog.create(this.context);
     this.loadingDialog.show();
   }

   private ActionInfo loadResult() {
	try {
		// The request parameter is the action's own actionParam with the extra param appended,
		// e.g. "a=1" and "&b=2" give "a=1&b=2".
		this.result = ApiHelper.fetchAction(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId,
				this.actionItem.actionParam+this.param, this.actionItem, false);
	} catch (Exception e) {
		// Only printed; result keeps its null value and onPostExecute reports the failure.
		e.printStackTrace();
	}
    return this.result;
   }
}
