package unnamed;

import android.content.DialogInterface;

/**
 * Gives up the UnionPay-style payment: back to the pay types.
 */
final class CancelListener implements DialogInterface.OnClickListener {
	CancelListener(PayTask t) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
