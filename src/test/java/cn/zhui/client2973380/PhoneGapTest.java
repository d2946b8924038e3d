package cn.zhui.client2973380;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Cordova page (type 13) from the home grid: its splash, then the page with the app's plug-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneGapTest {
	private Host host;
	private PhoneGap gap;

	/**
	 * Opens "Tea app" with the splash's keys set to the values that follow them, and waits for the
	 * splash's picture.
	 */
	private void open(Object... splash) throws Exception {
		host = Host.start();
		JSONObject state = Backend.data().getJSONObject("phonegap").getJSONObject("Splash");
		for (int i = 0; i < splash.length; i += 2)
			state.put((String) splash[i], splash[i + 1]);
		host.waitFor(() -> host.texts().contains("Tea app"));
		host.tap("Tea app");
		gap = (PhoneGap) host.top();
		// each wait lets the app's clock run on: no wait once the picture is there
		if (!PhoneGap.isLoaded(gap))
			host.waitFor(() -> PhoneGap.isLoaded(gap));
	}

	private boolean pageLoaded() {
		return PhoneGap.getCordovaHost(gap) != null && (gap.getString(R.string.base_url) + "/phonegap/Page")
				.equals(shadowOf(PhoneGap.getCordovaHost(gap)).getLastLoadedUrl());
	}

	/**
	 * Waits for the page, then has Cordova told that it loaded, as the WebView does: no load
	 * time-out of Cordova's fires later.
	 */
	private void waitForPage() throws Exception {
		host.waitFor(this::pageLoaded);
		WebView view = PhoneGap.getCordovaHost(gap);
		String url = shadowOf(view).getLastLoadedUrl();
		shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
	}

	private static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	@Test
	public void splashThenPageWithPlugin() throws Exception {
		open();
		View splash = PhoneGap.getSplashView(gap);
		assertTrue(splash.isShown());
		assertEquals(0xFF2E7D32, ((ColorDrawable) splash.getBackground()).getColor());
		assertEquals(gap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100,
				PhoneGap.getImageView(gap).getDrawable().getIntrinsicWidth());
		assertFalse(pageLoaded());
		waitForPage();
		assertFalse(splash.isShown());
		assertTrue(PhoneGap.getCordovaHost(gap).pluginManager.getPlugin("PhoneGapZhuiPlugin") instanceof PhoneGapZhuiPlugin);
		// the page opens an item of the app through the plug-in, as cordova.exec does
		PhoneGap.getCordovaHost(gap).pluginManager.exec("PhoneGapZhuiPlugin", "launch", "PhoneGapZhuiPlugin1",
				"[{\"Type\": 0, \"Name\": \"News\", \"ActionParam\": \"ArticleID=1\"}]");
		host.waitFor(() -> host.top() instanceof BaseActivity && host.texts().contains("News"));
	}

	@Test
	public void tapOnPictureOpensItsItemInModeZero() throws Exception {
		open("DisplayMode", 1, "Delay", 600000);
		assertFalse(PhoneGap.getImageView(gap).hasOnClickListeners());
		open();
		PhoneGap.getImageView(gap).performClick();
		host.waitFor(() -> host.top() instanceof BaseActivity && host.texts().contains("How tea is made"));
		waitForPage();
	}

	@Test
	public void touchDismissesSplashWhenAllowed() throws Exception {
		open("DismissOnTouch", false, "Delay", 600000);
		touch(PhoneGap.getSplashView(gap));
		host.settle();
		assertTrue(PhoneGap.getSplashView(gap).isShown());
		assertNull(PhoneGap.getCordovaHost(gap));
		open("Delay", 600000);
		touch(PhoneGap.getSplashView(gap));
		waitForPage();
	}
}
