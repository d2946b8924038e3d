package cn.zhui.client2973380;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieSyncManager;

import unnamed.AppState;
import unnamed.MyGeneralListener;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Application-wide state: the signed-in user's counts and identity, and the current screen.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context context;
	/** the screen in front, parent of dialogs raised from web pages */
	public static Context currentContext;
	public static AppState appState = new AppState();
	public static int cartCount;
	public static int templateId;
	public static int unreadCount;
	public static String userId = "";
	public static String userName = "";
	public static String token = "";
	/** the WeChat SDK, asked whether WeChat is installed before sharing to it */
	public static IWXAPI wxApi;
	public boolean permissionGranted = true;
	/** the map SDK, started with the application; its start-up errors go to MyGeneralListener */
	public BMapManager mapManager;
	private boolean initialized;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		context = getApplicationContext();
		// the web pages' clients sync cookies when a page finishes
		CookieSyncManager.createInstance(this);
		setInitialized(this, true);
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.map_key), new MyGeneralListener());
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
	}

	public static void setInitialized(MyApplication application, boolean value) {
		application.initialized = value;
	}
}
