package unnamed;

/**
 * No newer version, or the backend refused: its message.
 */
final class UpdateFailedTask implements Runnable {
	private UpdateCheckTask task;
	private UpdateResult result;

	UpdateFailedTask(UpdateCheckTask task, UpdateResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		ActionLauncher.showError(task.owner.owner.activity, result.header.message, result.header);
	}
}
