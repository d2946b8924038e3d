/*
 * Button handler confirming that a payment was made: each click starts a new thread running the
 * order check, which later reads this listener's activity and result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.WeShopPayActivity;

public final class PayConfirmListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;
	final int resultCode;

	public PayConfirmListener(WeShopPayActivity t, int rc) {
		activity = t;
		this.resultCode = rc;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new CheckOrderTask(this, dialog)).start();
	}
}
