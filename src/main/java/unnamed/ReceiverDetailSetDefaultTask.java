/*
 * Marks the detail view's address as default and submits it through ApiClient.updateReceiver on a
 * background thread. Success returns result 10003 and finishes the activity; failure posts the
 * error alert.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.view.WeShopReceiverAddressDetailView;

/**
 * set default address task
 */
final class ReceiverDetailSetDefaultTask implements Runnable {
	final ReceiverDetailSetDefaultClick click;

	ReceiverDetailSetDefaultTask(ReceiverDetailSetDefaultClick click) {
		this.click = click;
	}

	public final void run() {
		// set default flag
		WeShopReceiverAddressDetailView.getReceiverInfo(click.detailView).isDefault = true;
		try {
			// submit the updated receiver information
			ActionGroup result = ApiClient.updateReceiver(
					WeShopReceiverAddressDetailView
							.getActivity(click.detailView), WeShopReceiverAddressDetailView
							.getReceiverInfo(click.detailView));
			if (!result.success) {
				// fail
				WeShopReceiverAddressDetailView.getUiHandler(click.detailView).post(
						new ReceiverDetailSetDefaultErrorNotifier(this, result));
			} else {
				// success
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(click.detailView).setResult(
						10003, intent);
				WeShopReceiverAddressDetailView.getActivity(click.detailView).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(click.detailView).dismiss();
		} catch (Exception e) {
			// An exception only dismisses the dialog and prints the trace; the user is shown no
			// message.
			WeShopReceiverAddressDetailView.getProgressDialog(click.detailView).dismiss();
			e.printStackTrace();
		}
	}
}
