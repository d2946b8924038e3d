package unnamed;

import cn.zhui.client2973380.PhoneGap;

/**
 * The start of a Cordova page, on its own thread: loads the splash, lays it out, waits for its
 * picture, lets it stay its delay (or a touch or tap end it), then registers the plug-in and
 * loads the page. Without a splash the page loads at once.
 */
public final class PhoneGapContext implements Runnable {
	/**
	 * The Cordova host.
	 */
	public PhoneGap gapActivity;

	public PhoneGapContext(PhoneGap activity) {
		this.gapActivity = activity;
	}

	@Override
	public final void run() {
		try {
			gapActivity.config = ApiHelper.loadPhoneGapConfig(gapActivity);
		} catch (Exception e) {
			ApiHelper.logWarning("PhoneGap", e.toString());
		}
		gapActivity.runOnUiThread(new PhoneGapLayoutSetupTask(this));
		try {
			if (gapActivity.config.displayMode == 0 || gapActivity.config.displayMode == 1) {
				PhoneGap.getDataLatch().await();
				// without its picture the splash goes at once
				gapActivity.runOnUiThread(PhoneGap.isLoaded(gapActivity) ? new DelayedHideTask(this) : PhoneGap
						.getHideTask(gapActivity));
				PhoneGap.getStartupLatch().await();
			}
		} catch (InterruptedException e) {
			return;
		}
		gapActivity.runOnUiThread(new PluginRegistrationTask(this));
		gapActivity.runOnUiThread(new LoadUrlFromIntentTask(this));
	}
}
