/*
 * Shows the backend's refusal message in an error dialog, using the activity of the loader's cart
 * view; it is meant to be posted to the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCartView;

/**
 * The backend's refusal of the cart, on the UI thread.
 */
final class CartErrorNotifier implements Runnable {
	private CartLoader loader;
	private String message;

	CartErrorNotifier(CartLoader loader, String message) {
		this.loader = loader;
		this.message = message;
	}

	@Override
	public final void run() {
		// The only button is neutral and just closes the dialog.
		new AlertDialog.Builder(WeShopCartView.getActivity(loader.view)).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_error_title)
				.setMessage(message).setNeutralButton(R.string.dialog_cancel, new CartErrorDismissListener(loader)).show();
	}
}
