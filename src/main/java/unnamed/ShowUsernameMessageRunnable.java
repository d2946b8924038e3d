/*
 * Shows the message handed in for a user-name change as a long toast, on the activity reached
 * through the change runnable's owner chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * The backend's answer to a user name change.
 */
final class ShowUsernameMessageRunnable implements Runnable {
	private ChangeUsernameRunnable owner;
	private String message;

	ShowUsernameMessageRunnable(ChangeUsernameRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
