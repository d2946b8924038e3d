package cn.zhui.client2973380;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.ContentLoadRunnable;
import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable;
import unnamed.HeaderClickListener;
import unnamed.HomeData;
import unnamed.HomeShowRunnable;
import unnamed.ImageLoader;
import unnamed.ItemGroup;
import unnamed.LocationUpdater;
import unnamed.MainItemClickListener;
import unnamed.PageData;
import unnamed.PageLoader;
import unnamed.PrefsUtil;
import unnamed.ServiceStarter;
import unnamed.ShowItemRunnable;
import unnamed.OpenItemRunnable;
import unnamed.StartupRunnable;
import unnamed.WebPageClient;
import unnamed.ApiHelper;
import unnamed.ActionItem;

/**
 * The start screen: splash, the login gate, then the home content from the backend. The start
 * runs on its own thread and waits on the latch for the splash and for a login.
 */
public class main extends Activity {
	public static boolean loggedIn = false;
	/** the push client's token, bound to the user in socket mode */
	public static String pushToken = "";
	private static Handler handler;
	private static CountDownLatch latch;
	private static PrefsUtil prefs;
	private static boolean pageReady;

	public ImageLoader imageLoader = new ImageLoader();
	private HomeData homeData;
	private PageData pageData;
	private AdapterView homeGrid;
	private View contentView;
	private View splashView;
	private Runnable splashRunnable;
	private Runnable startupRunnable;
	private Runnable contentLoader;
	private PageLoader pageLoader;
	private LocationManager locationManager;
	private Location lastLocation;
	private boolean contentLoading;
	private boolean loadSuccess = true;
	private boolean splashLoaded;
	private PrefsUtil loginPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		handler = new Handler();
		latch = new CountDownLatch(2);
		prefs = new PrefsUtil(getSharedPreferences("cn.zhui.client2973380_preferences", Context.MODE_PRIVATE));
		MyApplication.currentContext = this;
		contentView = findViewById(R.id.contentView);
		splashView = findViewById(R.id.splashView);
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new WebPageClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		pageLoader = new PageLoader(webView);
		homeGrid = (AdapterView) findViewById(R.id.homeGrid);
		homeGrid.setOnItemClickListener(new MainItemClickListener(this));
		((AdapterView) findViewById(R.id.homeList)).setOnItemClickListener(new MainItemClickListener(this));
		findViewById(R.id.imageViewMore).setOnClickListener(new HeaderClickListener(this));
		findViewById(R.id.imageViewRefresh).setOnClickListener(new HeaderClickListener(this));
		splashRunnable = new FadeOutRunnable(this);
		startupRunnable = new StartupRunnable(this);
		contentLoader = new ContentLoadRunnable(this);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100,
						new LocationUpdater(this));
		} catch (Exception e) {
			ApiHelper.logWarning("GPS", e.toString());
		}
		new Thread(startupRunnable).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
	}

	/**
	 * Login and registration, opened by the login prompt, return under request code 1: the start
	 * goes on, with content only if they set a login string.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				loggedIn = true;
				onLoggedIn(this);
			}
			latch.countDown();
		}
	}

	/**
	 * Brought back to front with "RELOAD" (from an alert), the home content is loaded again; with
	 * the extras of a new item's alarm, that item is opened.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			reload(this);
		else
			openPushed(this, intent);
	}

	/**
	 * Opens the item or group of a new item's alarm (extras ZhuiType, ZhuiID): ZhuiType 1 is a
	 * group of the home, any other an item of the home.
	 */
	public static void openPushed(main activity, Intent intent) {
		int id = intent.getIntExtra("ZhuiID", 0);
		if (id == 0 || activity.homeData == null)
			return;
		for (int i = 0; i < activity.homeData.groups.size(); i++) {
			ItemGroup group = (ItemGroup) activity.homeData.groups.get(i);
			if (intent.getIntExtra("ZhuiType", 0) == 1 && group.id == id) {
				handler.post(new OpenItemRunnable(activity, group));
				return;
			}
			for (int j = 0; j < group.items.size(); j++) {
				if (((ActionItem) group.items.get(j)).id == id) {
					handler.post(new ShowItemRunnable(activity, (ActionItem) group.items.get(j)));
					return;
				}
			}
		}
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static PrefsUtil getPrefs() {
		return prefs;
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List services = manager.getRunningServices(100);
		for (int i = 0; i < services.size(); i++) {
			if (((ActivityManager.RunningServiceInfo) services.get(i)).service.getClassName().equals(className))
				return true;
		}
		return false;
	}

	/**
	 * Runs once a login is known, on the start's thread or the UI thread.
	 */
	public static void onLoggedIn(Context context) {
		if (context.getSharedPreferences("cn.zhui.client2973380_preferences", Context.MODE_PRIVATE).getBoolean("bgnotification", true))
			new Thread(new ServiceStarter(context)).start();
	}

	/**
	 * The start's content load, after the latch: loads unless a load runs or content is there.
	 */
	public static void loadContent(main activity) throws Exception {
		if (activity.pageData != null || activity.contentLoading)
			return;
		activity.contentLoading = true;
		fetchContent(activity);
	}

	/**
	 * Loads home data (if missing) and the home content, then shows them; a failed answer throws
	 * its message.
	 */
	public static void fetchContent(main activity) throws Exception {
		try {
			latch.await();
			if (activity.homeData == null) {
				HomeData home = ApiHelper.loadHomeData(activity);
				if (!home.status.success)
					throw new Exception(home.status.message);
				activity.homeData = home;
				MyApplication.templateId = home.templateId;
			}
			PageData page = ApiHelper.loadHomePage(activity);
			if (!page.status.success)
				throw new Exception(page.status.message);
			activity.pageData = page;
		} catch (Exception e) {
			activity.contentLoading = false;
			throw e;
		}
		handler.post(new HomeShowRunnable(activity));
	}

	/**
	 * Drops the content and loads it again on the content loader's thread.
	 */
	public static void reload(main activity) {
		activity.pageData = null;
		activity.contentLoading = true;
		new Thread(activity.contentLoader).start();
	}

	public static void setPageReady(boolean ready) {
		pageReady = ready;
	}

	public static HomeData getHomeData(main activity) {
		return activity.homeData;
	}

	public static void setHomeData(main activity, HomeData data) {
		activity.homeData = data;
	}

	public static PageData getPageData(main activity) {
		return activity.pageData;
	}

	public static AdapterView getHomeGrid(main activity) {
		return activity.homeGrid;
	}

	public static View getContentView(main activity) {
		return activity.contentView;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getSplashRunnable(main activity) {
		return activity.splashRunnable;
	}

	public static Runnable getStartupRunnable(main activity) {
		return activity.startupRunnable;
	}

	public static Runnable getContentLoader(main activity) {
		return activity.contentLoader;
	}

	public static PageLoader getPageLoader(main activity) {
		return activity.pageLoader;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static Location getLastLocation(main activity) {
		return activity.lastLocation;
	}

	public static void setLastLocation(main activity, Location location) {
		activity.lastLocation = location;
	}

	public static boolean isContentLoading(main activity) {
		return activity.contentLoading;
	}

	public static void setContentLoading(main activity, boolean loading) {
		activity.contentLoading = loading;
	}

	public static void setLoadSuccess(main activity, boolean success) {
		activity.loadSuccess = success;
	}

	public static boolean isSplashLoaded(main activity) {
		return activity.splashLoaded;
	}

	public static void setSplashLoaded(main activity, boolean loaded) {
		activity.splashLoaded = loaded;
	}

	public static PrefsUtil getLoginPrefs(main activity) {
		return activity.loginPrefs;
	}

	public static void setLoginPrefs(main activity, PrefsUtil loginPrefs) {
		activity.loginPrefs = loginPrefs;
	}

	public static PrefsUtil getSettings(main activity) {
		return prefs;
	}

	public static boolean showsUnreadCount(main activity) {
		return activity.homeData.showUnreadCount;
	}
}
