/*
 * Posted after the password-change request threw: shows the fixed connect-error string as a long
 * toast on the owning activity, not the exception's text.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.R;

/**
 * The password change request failed.
 */
final class ShowPasswordErrorRunnable implements Runnable {
	private ChangePasswordRunnable owner;
	private Exception error;

	ShowPasswordErrorRunnable(ChangePasswordRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.parent.activity, R.string.error_connect, Toast.LENGTH_LONG).show();
	}
}
