package unnamed;

/**
 * One check of CheckNewTask off the UI thread; the next is scheduled whatever the outcome.
 */
final class CheckNewRunnable implements Runnable {
	private CheckNewTask task;

	CheckNewRunnable(CheckNewTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.check();
		} catch (Exception e) {
			ApiHelper.log("CheckNew", e.toString());
		}
		task.schedule();
	}
}
