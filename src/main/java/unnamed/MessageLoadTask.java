/*
 * Loads the message history for an action item on a background thread, then on the UI thread
 * either opens BaseActivity with the result or adds a history list view to a container. The
 * constructor shows a loading dialog at once, and onPostExecute dismisses it after its branches
 * finish. The background step stores the response in apiResult and also returns it. onPostExecute
 * checks the returned value for null and success but passes apiResult on to the next screen or
 * view. A null result and a result that reports failure each lead to an error shown through
 * ActionLauncher.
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
import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 消息加载后台任务
 *
 */
public final class MessageLoadTask extends AsyncTask {
	/**
	 * Written on the background thread by load and read on the UI thread in onPostExecute; stays
	 * null when the request throws.
	 */
	private MessageHistoryList apiResult;
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	/**
	 * Chooses the outcome of a successful load: 0 starts the activity, 1 starts it for a result
	 * with request code 60234, and any negative value embeds a list view in container instead.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	
	public MessageLoadTask(Context context,ActionItem actionItem,int mode,InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams){
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is created and shown while the task is constructed, before execute is called.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
	@Override
	protected final Object doInBackground(Object... params) {
		return this.load();
	}
	/**
	 * 加载操作
	 */
	private MessageHistoryList load(){
		try{
			// Any exception is printed and swallowed, so a failed request reaches onPostExecute as
			// null and takes the generic load_failed branch.
			this.apiResult = ApiHelper.getMessageHistory(this.context, this.actionItem.actionParam, 10, 1);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return this.apiResult;
	}
	@Override
	protected final void onPostExecute(Object result){
		// Null here means the request threw or returned nothing; a non-null result can still
		// report failure in result.success.
		MessageHistoryList __result = (MessageHistoryList) result;
		if(__result != null){
			if(__result.result.success){//加载成功
				if(this.mode>=0){
					intent = new Intent(context,BaseActivity.class);
					intent.putExtra("Message", this.apiResult);
					intent.putExtra("ActionItem", this.actionItem);
					intent.putExtra("ZID", this.actionItem.zid);
					intent.putExtra("ActionID", this.actionItem.actionId);
					intent.putExtra("SourceID", this.actionItem.sourceId);
					intent.putExtra("ActionParam", this.actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Unless keepHistory is set, the started activity is kept off the back stack.
					if(!this.actionItem.keepHistory){
						// With FLAG_ACTIVITY_NO_HISTORY the started activity is removed once the
						// user leaves it.
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if(this.mode==0){
			    		context.startActivity(intent);
					}
					else if(this.mode==1){
						// context must be an Activity for this mode, or the cast throws
						// ClassCastException.
						Activity activity = (Activity)context;
						activity.startActivityForResult(intent, 60234);
					}
				}else{
					WeShopMessageHistroyListView historyListView = new WeShopMessageHistroyListView(context);
					historyListView.setLayoutParams(layoutParams);
					// The embedded view needs context to be a BaseActivity and uses container and
					// layoutParams, which may be null for the other modes.
					historyListView.setData((BaseActivity)context, this.apiResult, actionItem);
					container.addView(historyListView);
				}
			}else{//加载失败
				// Failure reported by the server shows the server's own message together with the
				// result object.
				ActionLauncher.showError((BaseActivity)context, __result.result.message, __result.result);
			}
		}else{
			Activity activity = (Activity)context;
			// No response object at all shows the generic load_failed string with no result
			// attached.
			ActionLauncher.showError(activity, context.getString(R.string.load_failed), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
