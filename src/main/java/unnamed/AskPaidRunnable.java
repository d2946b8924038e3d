package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

/**
 * Asks, after a payment outside the app (a web pay page, the UMS plug-in), whether the order is
 * paid: "paid" has the backend check it (PayConfirmListener), "later" ends the order unpaid
 * (PayCancelListener).
 */
public final class AskPaidRunnable implements Runnable {
	final WeShopPayActivity activity;
	private int message;

	public AskPaidRunnable(WeShopPayActivity activity, int message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_dialog).setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(R.string.pay_done, new PayConfirmListener(activity, WeShopPayActivity.getResultCode(activity)))
				.setNegativeButton(R.string.pay_later, new PayCancelListener(this)).show();
	}
}
