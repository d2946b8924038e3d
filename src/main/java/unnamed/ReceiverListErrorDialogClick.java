package unnamed;

import android.content.DialogInterface;

/**
 * Button of the receiver list's error dialog: closes it, the list stays as it was.
 */
final class ReceiverListErrorDialogClick implements DialogInterface.OnClickListener {
	ReceiverListErrorDialogClick(ReceiverListLoader loader) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
