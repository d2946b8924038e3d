/*
 * Loads the receiver address info off the UI thread while a loading dialog is shown. On success it
 * either opens BaseActivity with the info and the action's extras or, for a negative launch mode,
 * adds a WeShopReceiverAddressMgtView to the supplied layout. A failed status or a null result
 * shows an error through ActionLauncher, and the dialog is dismissed afterwards in every case.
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
import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtLoadTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private Intent intent;
	/**
	 * Set by loadReceiverInfo on the background thread and read in onPostExecute. It stays null if
	 * the fetch throws.
	 */
	private ReceiverInfoResult receiverInfo;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadReceiverInfo();
	}
	@Override
	protected final void onPostExecute(Object result) {
		ReceiverInfoResult receiverInfoResult = (ReceiverInfoResult) result;
		if (receiverInfoResult != null) {
			if (receiverInfoResult.status.success) {
				// Launch mode 0 calls startActivity, and 1 calls startActivityForResult, which
				// needs context to be an Activity. Other non-negative values build the intent
				// without starting it.
				if (launchMode >= 0) {
					intent = new Intent(context,
							BaseActivity.class);
					intent.putExtra("ReceiverInfo",
							receiverInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the activity is started with FLAG_ACTIVITY_NO_HISTORY,
					// so it is not kept in the back stack once the user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if(launchMode == 0){
						context.startActivity(intent);
					}else if(launchMode == 1){
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else{
					// a negative launch mode shows the address manager inside the given layout
					WeShopReceiverAddressMgtView weShopReceiverAddressMgtView = new WeShopReceiverAddressMgtView(context);
					weShopReceiverAddressMgtView.setLayoutParams(layoutParams);
					// The setup call needs context to be a BaseActivity, or the cast throws.
					weShopReceiverAddressMgtView.setup((BaseActivity)context,receiverInfo);
					layout.addView(weShopReceiverAddressMgtView);
				}
			} else {		
				ActionLauncher.showError((Activity) context,
						receiverInfoResult.status.message, receiverInfoResult.status);
			}
		} else {
			// A null result, including one left by an exception during loading, shows the generic
			// action_error message.
			ActionLauncher.showError((Activity) context,
					context.getString(
							R.string.action_error),
							null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	public ReceiverMgtLoadTask(Context context, ActionItem actionItem,
			int launchMode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;

		// The dialog is shown as soon as the task is constructed, before execute, and
		// onPostExecute dismisses it.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	private ReceiverInfoResult loadReceiverInfo() {
		try {
			// Any exception is printed, and the field keeps its previous value, null on a first
			// load.
			receiverInfo = ApiHelper.getReceiverInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return receiverInfo;
	}
}
