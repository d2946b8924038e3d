package unnamed;

import android.app.Activity;

/**
 * Shows why the backend refused the automatic registration.
 */
final class RegFailedRunnable implements Runnable {
	private AutoRegTask task;

	RegFailedRunnable(AutoRegTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		ActionLauncher.showError((Activity) task.context, task.regResult.status.message, task.regResult.status);
	}
}
