package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;

/**
 * Asks a user without a login to log in or register; main counts the latch down on return.
 */
final class LoginPromptRunnable implements Runnable {
	final StartupRunnable startup;

	LoginPromptRunnable(StartupRunnable startup) {
		this.startup = startup;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(startup.activity).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage(R.string.login_tip).setCancelable(false)
				.setPositiveButton(R.string.login_btn, new StartLoginClickListener(this))
				.setNegativeButton(R.string.register_btn, new StartRegClickListener(this)).show();
	}
}
