/*
 * Shows the message handed in for a password change as a long toast, on the activity reached
 * through the change runnable's owner chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * The backend's answer to a password change.
 */
final class ShowPasswordMessageRunnable implements Runnable {
	private ChangePasswordRunnable owner;
	private String message;

	ShowPasswordMessageRunnable(ChangePasswordRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
