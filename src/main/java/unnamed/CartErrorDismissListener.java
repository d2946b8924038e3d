package unnamed;

import android.content.DialogInterface;

/**
 * Button of the cart's error dialog: closes it, the cart stays as it was.
 */
final class CartErrorDismissListener implements DialogInterface.OnClickListener {
	CartErrorDismissListener(CartLoader loader) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
