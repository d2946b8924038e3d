/*
 * Starts marking the shown address as default: it shows the detail view's progress dialog and runs
 * ReceiverDetailSetDefaultTask on a new thread, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopReceiverAddressDetailView;

/**
 * set default address click event handler
 */
public final class ReceiverDetailSetDefaultClick implements View.OnClickListener {
	final WeShopReceiverAddressDetailView detailView;

	public ReceiverDetailSetDefaultClick(WeShopReceiverAddressDetailView view) {
		this.detailView = view;
	}

	public final void onClick(View v) {
		// show progress dialog
		WeShopReceiverAddressDetailView.getProgressDialog(detailView).show();
		new Thread(new ReceiverDetailSetDefaultTask(this)).start();
	}

}
