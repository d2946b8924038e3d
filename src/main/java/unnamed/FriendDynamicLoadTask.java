/*
 * Shows a loading dialog as soon as it is built, fetches the first page of 20 friend dynamics on a
 * background thread, and shows the result on the main thread. On success it either starts
 * BaseActivity with the list and the action item's fields as extras, or, in embedded mode, adds a
 * WeShopFriendDynamicView to the given container. A null list or a failed status is reported
 * through ActionLauncher instead. The loaded list sits in a field that doInBackground writes and
 * onPostExecute reads.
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
import cn.zhui.client2973380.view.WeShopFriendDynamicView;

/**
 * 装载好友动态执行的异步任务
 * 
 * 
 */
public final class FriendDynamicLoadTask extends AsyncTask {

	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	/**
	 * 0 starts the activity, 1 starts it for result 60234, other non-negative values build the
	 * intent but start nothing, and negative values embed the view in container.
	 */
	private int displayMode;
	private FriendDynamicList dynamicList;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	protected final Object doInBackground(Object[] params) {
		return this.loadDynamicList();
	}

	protected final void onPostExecute(Object result) {
		if (this.dynamicList != null) {
			if (this.dynamicList.status.success) {
				if (this.displayMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("FriendDynamicList", this.dynamicList);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory the started activity is not kept in the back stack.
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.displayMode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.displayMode == 1) {
						((Activity) this.context).startActivityForResult(
								this.intent,
								60234);
					}
				} else { // 如果是嵌入模式
					WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(
							this.context);
					friendDynamicView.setLayoutParams(this.layoutParams);
					friendDynamicView.setData((BaseActivity) this.context,
							this.dynamicList);
					this.container.addView(friendDynamicView);
				}
			} else {
				ActionLauncher.showError((Activity) this.context,
						this.dynamicList.status.message, this.dynamicList.status);
			}
		} else {
			ActionLauncher.showError((Activity) this.context, this.context
					.getString(R.string.load_failed), null);
		}
		// Reached on every path, so the dialog shown in the constructor is always closed.
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public FriendDynamicLoadTask(Context context, ActionItem actionItem,
			int displayMode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private FriendDynamicList loadDynamicList() {
		try {
			// Asks for page 1 with 20 items; an exception leaves dynamicList null, which
			// onPostExecute reports as load_failed.
			this.dynamicList = ApiHelper.getFriendDynamics(this.context, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.dynamicList;
	}
}
