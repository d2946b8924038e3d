/*
 * Each run starts a new AutoRegTask for the activity held by the given StartupRunnable.
 */
package unnamed;

final class AutoRegRunnable implements Runnable {
	private StartupRunnable startup;

	AutoRegRunnable(StartupRunnable startup) {
		this.startup = startup;
	}

	@Override
	public final void run() {
		new AutoRegTask(startup.activity).execute();
	}
}
