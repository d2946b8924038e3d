/*
 * Opens the address form in modify mode from the detail view. It sends IsModify true, the current
 * ReceiverInfo and action type 213 to BaseActivity under request 60234. The progress dialog is
 * shown and dismissed around the start call within the same click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopReceiverAddressDetailView;

/**
 * edit click event handler
 */
public final class ReceiverDetailEditClick implements
		View.OnClickListener {
	/**
	 * receiver information detail view
	 */
	private WeShopReceiverAddressDetailView detailView;

	public ReceiverDetailEditClick(
			WeShopReceiverAddressDetailView view) {
		this.detailView = view;
	}

	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(detailView).show();
		// start modify activity for result
		Intent intent = new Intent(WeShopReceiverAddressDetailView
				.getActivity(detailView), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(
				detailView));
		ActionItem action = new ActionItem();
		action.type = 213;
		intent.putExtra("ActionItem", action);
		// A saved edit comes back under this request code with result 10001, which
		// ReceiverDetailResultListener handles.
		WeShopReceiverAddressDetailView.getActivity(detailView).startActivityForResult(
				intent, 60234);
		WeShopReceiverAddressDetailView.getProgressDialog(detailView).dismiss();
	}
}
