package unnamed;

import cn.zhui.client2973380.main;

/**
 * First step of the start on the UI thread: fetches the home data, which then loads the splash.
 */
final class StartupUiRunnable implements Runnable {
	private StartupRunnable startup;

	StartupUiRunnable(StartupRunnable startup) {
		this.startup = startup;
	}

	@Override
	public final void run() {
		new HomeDataTask(startup.activity).execute();
	}
}
