package unnamed;

import android.content.DialogInterface;

/**
 * Closes the failed-shake dialog; the next shake asks again.
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
	private ShakeErrorRunnable owner;

	ShakeErrorCancelListener(ShakeErrorRunnable runnable) {
		owner = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
