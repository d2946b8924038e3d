package unnamed;

import android.app.AlertDialog;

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
		new AlertDialog.Builder(WeShopCartView.getActivity(loader.view)).setIcon(2130837662).setTitle(2131165224)
				.setMessage(message).setNeutralButton(2131165225, new CartErrorDismissListener(loader)).show();
	}
}
