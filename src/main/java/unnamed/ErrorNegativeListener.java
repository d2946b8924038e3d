package unnamed;

import android.content.DialogInterface;

/**
 * Gives up after a failed content load and closes the app's main screen.
 */
final class ErrorNegativeListener implements DialogInterface.OnClickListener {
	private ErrorDialog dialog;

	ErrorNegativeListener(ErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.activity.finish();
	}
}
