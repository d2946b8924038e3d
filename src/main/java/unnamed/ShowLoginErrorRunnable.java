/*
 * Posted after the login request threw: shows the fixed connect-error string as a long toast, not
 * the exception's own text, on the owning activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.R;

/**
 * The login request failed.
 */
final class ShowLoginErrorRunnable implements Runnable {
	private LoginRunnable owner;
	private Exception error;

	ShowLoginErrorRunnable(LoginRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.parent.activity, R.string.error_connect, Toast.LENGTH_LONG).show();
	}
}
