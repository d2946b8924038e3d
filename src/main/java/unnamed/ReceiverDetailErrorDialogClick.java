package unnamed;

import android.content.DialogInterface;

/**
 * Button of the set-default error dialog: closes it, the detail stays open.
 */
final class ReceiverDetailErrorDialogClick implements DialogInterface.OnClickListener {
	ReceiverDetailErrorDialogClick(ReceiverDetailSetDefaultErrorNotifier notifier) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
