package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;

/**
 * The start failed: shows the error with a retry that runs the start again.
 */
final class LoadErrorRunnable implements Runnable {
	final StartupRunnable startup;
	private Exception error;

	LoadErrorRunnable(StartupRunnable startup, Exception error) {
		this.startup = startup;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(startup.activity).setIcon(R.drawable.icon).setTitle(R.string.error_title)
				.setMessage(startup.activity.getString(R.string.error_connect) + "\n" + error.getMessage())
				.setCancelable(false).setPositiveButton(R.string.retry, new RetryClickListener(this)).show();
	}
}
