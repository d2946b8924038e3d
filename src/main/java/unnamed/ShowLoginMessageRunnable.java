/*
 * Shows the backend's refusal message from the login result as a long toast, on the activity
 * reached through the login runnable's owner chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * The backend refused the login: its message.
 */
final class ShowLoginMessageRunnable implements Runnable {
	private LoginRunnable owner;
	private LoginResult result;

	ShowLoginMessageRunnable(LoginRunnable owner, LoginResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.parent.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
