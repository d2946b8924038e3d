/*
 * Runs on the UI thread to show the backend's message in a warning dialog whose only button,
 * ReceiverListErrorDialogClick, just closes it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

/**
 * The backend's refusal of the address list, on the UI thread.
 */
final class ReceiverListErrorNotifier implements Runnable {
	private ReceiverListLoader loader;
	private String message;

	ReceiverListErrorNotifier(ReceiverListLoader loader, String message) {
		this.loader = loader;
		this.message = message;
	}

	@Override
	public final void run() {
		// The activity is fetched from the loader's view when this runs, so the dialog attaches to
		// whatever activity that view holds at that moment.
		new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(loader.view)).setIcon(
				R.drawable.ico_tip_warning).setTitle(
				R.string.title_tip).setMessage(message)
				.setNeutralButton(R.string.err_button,
						new ReceiverListErrorDialogClick(loader)).show();
	}
}
