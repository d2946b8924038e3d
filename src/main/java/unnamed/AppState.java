package unnamed;

import android.content.Context;

import cn.zhui.client2973380.MyApplication;

/**
 * The application's in-memory state of the signed-in user.
 */
public final class AppState {
	public static final String pageExtension = UrlBuilder.pageExtension;

	public static String getBaseUrl(Context context, String path) {
		return UrlBuilder.getBaseUrl(context, path);
	}

	public static String getCommonParams(Context context) {
		return UrlBuilder.getCommonParams(context);
	}

	/**
	 * Forgets the user's counts and identity and marks the application uninitialised.
	 */
	public final void clear() {
		MyApplication.cartCount = 0;
		MyApplication.unreadCount = 0;
		MyApplication.userId = "";
		MyApplication.userName = "";
		MyApplication.token = "";
		new AppInitTask(MyApplication.instance).run();
	}
}
