/*
 * Posted after the user-name change request threw: shows the fixed connect-error string as a long
 * toast on the owning activity, not the exception's text.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.R;

/**
 * The user name change request failed.
 */
final class ShowUsernameErrorRunnable implements Runnable {
	private ChangeUsernameRunnable owner;
	private Exception error;

	ShowUsernameErrorRunnable(ChangeUsernameRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.parent.activity, R.string.error_connect, Toast.LENGTH_LONG).show();
	}
}
