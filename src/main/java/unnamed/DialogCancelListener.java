package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog of its owner: a page's JavaScript alert, the exit question of HTML mode, and
 * (through the subclasses named after their dialogs) the download, guest and logout questions.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
	DialogCancelListener(Object owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
