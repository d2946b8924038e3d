package cn.zhui.client2973380;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ApiHelper;
import unnamed.HideIconTask;
import unnamed.HomeData;
import unnamed.HtmlActivityHolder;
import unnamed.IconLoadTask;
import unnamed.SplashInfo;

import java.util.concurrent.CountDownLatch;

/**
 * HTML mode: a site in full screen. A cover with the app's ad icon (the splash's, from the
 * backend) shows until the page has loaded and the screen is touched; then a title bar and two
 * movable buttons: back (goes back, or asks to leave the app) and tools (the toolbar). The ad
 * icon fades after three seconds; a tap on it opens its item. Links "action:PATH" ask the backend
 * and show its result.
 */
public class HtmlModeActivity extends Activity implements Runnable, Handler.Callback, View.OnClickListener {
	public static final class Config {
		/** the ad's link type: 0 opens its first item on a tap */
		public int mode = -1;
	}

	public static final class ViewState {
		/** the page has loaded: a touch removes the cover */
		public boolean visible;
	}

	private static CountDownLatch latch;
	public WebView webView;
	public Handler handler = new Handler(this);
	public Config config = new Config();
	public ViewState viewState = new ViewState();
	private View backButton;
	private View toolbarButton;
	private View toolbarLayout;
	private View topBar;
	private View bottomBar;
	private View loadingView;
	private ImageView iconView;
	private Runnable hideRunnable = new HideIconTask(this);
	private ValueCallback fileCallback;
	private int lastTouchY;
	private boolean touchDown;
	private boolean dragged;
	private boolean iconsShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		MyApplication.currentContext = this;
		latch = new CountDownLatch(1);
		webView = (WebView) findViewById(R.id.hmWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		backButton = findViewById(R.id.hmBackButton);
		toolbarButton = findViewById(R.id.hmToolbarButton);
		toolbarLayout = findViewById(R.id.hmToolbar);
		topBar = findViewById(R.id.hmTopBar);
		bottomBar = findViewById(R.id.hmBottomBar);
		loadingView = findViewById(R.id.hmLoading);
		iconView = (ImageView) findViewById(R.id.hmIcon);
		findViewById(R.id.hmBack).setOnClickListener(this);
		findViewById(R.id.hmForward).setOnClickListener(this);
		findViewById(R.id.hmReload).setOnClickListener(this);
		findViewById(R.id.hmHide).setOnClickListener(this);
		new HtmlActivityHolder(this).attach();
		webView.loadUrl(getIntent().getStringExtra("url"));
		new Thread(this).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
	}

	/**
	 * Loads the ad (on its own thread); once its icon is shown, hides it after three seconds.
	 */
	public void run() {
		try {
			HomeData home = ApiHelper.loadHomeData(this);
			config.mode = home.splashInfo.linkType;
			handler.obtainMessage(1, home.splashInfo).sendToTarget();
		} catch (Exception e) {
			ApiHelper.logWarning("HtmlModeActivity", e.toString());
			latch.countDown();
		}
		try {
			latch.await();
		} catch (InterruptedException e) {
			return;
		}
		if (iconsShown)
			handler.postDelayed(hideRunnable, 3000);
	}

	public boolean handleMessage(Message msg) {
		SplashInfo splash = (SplashInfo) msg.obj;
		new IconLoadTask(this, this, iconView, splash.items).execute(new String[] { ApiHelper.buildImageUrl(this,
				splash.imageUrl, 0, 0) });
		return true;
	}

	/**
	 * The toolbar: back, forward, reload, and hide (the movable buttons again).
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.hmBack && webView.canGoBack())
			webView.goBack();
		else if (v.getId() == R.id.hmForward && webView.canGoForward())
			webView.goForward();
		else if (v.getId() == R.id.hmReload)
			webView.reload();
		else if (v.getId() == R.id.hmHide) {
			toolbarLayout.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			toolbarButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The file chosen for the page (request 1), or none.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || fileCallback == null)
			return;
		Uri result = resultCode == RESULT_OK && data != null ? data.getData() : null;
		fileCallback.onReceiveValue(result);
		fileCallback = null;
	}

	/**
	 * The page's title in the title bar.
	 */
	public void showTitle(String title) {
		((TextView) topBar).setText(title);
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static Runnable getHideRunnable(HtmlModeActivity activity) {
		return activity.hideRunnable;
	}

	public static void setIconsShown(HtmlModeActivity activity, boolean shown) {
		activity.iconsShown = shown;
	}

	public static View getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static View getToolbarButton(HtmlModeActivity activity) {
		return activity.toolbarButton;
	}

	public static View getToolbarLayout(HtmlModeActivity activity) {
		return activity.toolbarLayout;
	}

	public static View getTopBar(HtmlModeActivity activity) {
		return activity.topBar;
	}

	public static View getBottomBar(HtmlModeActivity activity) {
		return activity.bottomBar;
	}

	public static View getLoadingView(HtmlModeActivity activity) {
		return activity.loadingView;
	}

	public static ImageView getIconView(HtmlModeActivity activity) {
		return activity.iconView;
	}

	public static ValueCallback getFileCallback(HtmlModeActivity activity) {
		return activity.fileCallback;
	}

	public static void setFileCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.fileCallback = callback;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static boolean isTouchDown(HtmlModeActivity activity) {
		return activity.touchDown;
	}

	public static void setTouchDown(HtmlModeActivity activity, boolean down) {
		activity.touchDown = down;
	}

	public static boolean isDragged(HtmlModeActivity activity) {
		return activity.dragged;
	}

	public static void setDragged(HtmlModeActivity activity, boolean dragged) {
		activity.dragged = dragged;
	}

	/**
	 * How far down the movable buttons go: the bottom of their layer.
	 */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.bottomBar.getHeight();
	}
}
