package unnamed;

import cn.zhui.client2973380.main;

/**
 * Loads the home content on its own thread (started by a location fix or a reload); a failure
 * shows the error dialog with retry.
 */
public final class ContentLoadRunnable implements Runnable {
	private main activity;

	public ContentLoadRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			main.fetchContent(activity);
		} catch (Exception e) {
			e.printStackTrace();
			main.getHandler().post(new ErrorDialog(activity, e));
		}
	}
}
