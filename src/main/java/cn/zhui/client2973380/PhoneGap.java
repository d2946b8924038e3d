package cn.zhui.client2973380;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutTask;
import unnamed.PhoneGapConfig;
import unnamed.PhoneGapContext;

/**
 * The Cordova host: a splash from the backend (background colour and picture) over the screen,
 * then the page of the extra "url" in Cordova's web view with the app's plug-in. The start runs
 * in PhoneGapContext; the startup latch opens when the splash ends (faded, touched or its picture
 * tapped), the data latch when its picture is loaded.
 */
public class PhoneGap extends CordovaActivity {
	private static CountDownLatch startupLatch;
	private static CountDownLatch dataLatch;

	/** the splash's screen, until the web view takes its place */
	public View rootView;
	public PhoneGapConfig config = new PhoneGapConfig();
	/** the splash: the background colour, its picture centred */
	private LinearLayout container;
	private ImageView imageView;
	private Runnable hideTask;
	private boolean loaded;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startupLatch = new CountDownLatch(1);
		dataLatch = new CountDownLatch(1);
		hideTask = new FadeOutTask(this);
		new Thread(new PhoneGapContext(this)).start();
	}

	public static CountDownLatch getStartupLatch() {
		return startupLatch;
	}

	public static CountDownLatch getDataLatch() {
		return dataLatch;
	}

	/**
	 * Fades the splash out.
	 */
	public static Runnable getHideTask(PhoneGap activity) {
		return activity.hideTask;
	}

	public static View createRootView(PhoneGap activity) {
		activity.rootView = new FrameLayout(activity);
		return activity.rootView;
	}

	/**
	 * The splash's container; the getters of its roles below return it.
	 */
	public static void setContainer(PhoneGap activity, LinearLayout container) {
		activity.container = container;
	}

	public static View getRootContainer(PhoneGap activity) {
		return activity.container;
	}

	public static LinearLayout getCenteredLayout(PhoneGap activity) {
		return activity.container;
	}

	public static LinearLayout getVerticalLayout(PhoneGap activity) {
		return activity.container;
	}

	public static View getBackgroundLayout(PhoneGap activity) {
		return activity.container;
	}

	public static View getSplashView(PhoneGap activity) {
		return activity.container;
	}

	public static View getSplashLayout(PhoneGap activity) {
		return activity.container;
	}

	public static View getFadeView(PhoneGap activity) {
		return activity.container;
	}

	public static View getSkipView(PhoneGap activity) {
		return activity.container;
	}

	public static ViewGroup getIconContainer(PhoneGap activity) {
		return activity.container;
	}

	/**
	 * The screen the splash is added to.
	 */
	public static ViewGroup getBottomContainer(PhoneGap activity) {
		return (ViewGroup) activity.rootView;
	}

	public static View getBottomItem(PhoneGap activity) {
		return activity.container;
	}

	/**
	 * The splash's picture; the getters of its roles below return it.
	 */
	public static void setImageView(PhoneGap activity, ImageView imageView) {
		activity.imageView = imageView;
	}

	public static ImageView getImageView(PhoneGap activity) {
		return activity.imageView;
	}

	public static View getIconImage(PhoneGap activity) {
		return activity.imageView;
	}

	public static ImageView getImageTarget(PhoneGap activity) {
		return activity.imageView;
	}

	public static View getSplashImage(PhoneGap activity) {
		return activity.imageView;
	}

	/**
	 * True once the splash's picture is shown.
	 */
	public static boolean isLoaded(PhoneGap activity) {
		return activity.loaded;
	}

	public static void setLoaded(PhoneGap activity, boolean loaded) {
		activity.loaded = loaded;
	}

	/**
	 * Creates Cordova's web view and its plug-ins; it takes the splash's place on the screen.
	 */
	public static void prepareWebView(PhoneGap activity) {
		activity.init();
	}

	public static CordovaWebView getCordovaHost(PhoneGap activity) {
		return activity.appView;
	}

	public static void loadUrl(PhoneGap activity, String url) {
		activity.loadUrl(url);
	}
}
