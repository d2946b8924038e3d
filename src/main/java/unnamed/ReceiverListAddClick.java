/*
 * Add-button handler for the management list: it opens BaseActivity with action type 211, and
 * IsModify and IsFirst both false, under request 60234. The progress dialog is shown and dismissed
 * within the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

/**
 * add button click event handler
 */
final class ReceiverListAddClick implements View.OnClickListener {
	/**
	 * receiver address list setup runnable
	 */
	private ReceiverListSetup setup;

	ReceiverListAddClick(ReceiverListSetup setup) {
		this.setup = setup;
	}

	public final void onClick(View v) {
		// show progress dialog
		WeShopReceiverAddressMgtView.getProgressDialog(setup.view).show();
		// start add receiver address
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(
				setup.view), BaseActivity.class);
		ActionItem action = new ActionItem();
		action.type = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", action);
		// A saved new address returns result 10003 for this request, and ReceiverMgtResultListener
		// answers it by reloading the list.
		WeShopReceiverAddressMgtView.getActivity(setup.view).startActivityForResult(
				intent, 60234);
		// dismiss dialog
		WeShopReceiverAddressMgtView.getProgressDialog(setup.view).dismiss();
	}
}
