/*
 * Fetches the user's info on a background thread while a loading dialog is up, then on the main
 * thread either opens BaseActivity with the action's details or adds a user info view to a given
 * container. The dialog is shown in the constructor, so the task has to be created on the main
 * thread with a context that can host a dialog; execute() then runs loadUserInfo and onPostExecute
 * in turn. mode picks the outcome: 0 starts the activity, 1 starts it for a result, and a negative
 * value embeds the view.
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
import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class ActionLoadTask extends AsyncTask {

	private LoadingDialog		dialog;
	private Context				context;
	private ActionItem			actionItem;
	private int					mode;
	private InnerItem			innerItem;
	private LayoutRelative		container;
	private RelativeLayout.LayoutParams		layoutParams;
	private String				plusParams;
	private UserInfoResult		userInfo;
	private Intent				intent;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		final UserInfoResult uirst = (UserInfoResult) result;
		// A null result means the fetch threw, with the exception only printed, or returned null.
		if (uirst != null) {
			if (uirst.status.success) {
				if (mode >= 0) {
					// Modes above 1 build this intent but start nothing.
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", userInfo);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the opened activity is not kept in the back stack.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(
								intent, 60234);
					}
				} else {
					final WeShopUserInfoView uiView = new WeShopUserInfoView(context);
					uiView.setLayoutParams(layoutParams);
					uiView.showUserInfo((BaseActivity) context, userInfo,
							plusParams);
					container.addView(uiView);
				}
			} else {
				ActionLauncher.showError((Activity) context, uirst.status.message,
						uirst.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.load_failed), null);
		}
		// The dialog is dismissed on every path, success or error.
		dialog.dismiss();
		super.onPostExecute(uirst);
	}

	public ActionLoadTask(Context context2, ActionItem info, String params, int mode2, InnerItem item, LayoutRelative relative, RelativeLayout.LayoutParams params2) {
		this.context = context2;
		this.actionItem = info;
		this.mode = mode2;
		this.innerItem = item;
		this.container = relative;
		this.layoutParams = params2;
		this.plusParams = params;
		dialog = LoadingDialog.create(this.context);
		dialog.show();
	}

	private UserInfoResult loadUserInfo() {
		try {
			userInfo = ApiHelper.getUserInfo(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.userInfo;
	}

}
