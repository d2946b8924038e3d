/*
 * Shows the connect error on the option adapter's activity when the update check fails; the passed
 * exception goes unused.
 */
package unnamed;

import cn.zhui.client2973380.R;

final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask task;

	UpdateErrorTask(UpdateCheckTask task, Exception error) {
		this.task = task;
	}

	@Override
	public final void run() {
		ActionLauncher.showError(task.owner.owner.activity, task.owner.owner.activity.getString(R.string.error_connect),
				null);
	}
}
