package unnamed;

import cn.zhui.client2973380.MyApplication;

/**
 * The application's in-memory state of the signed-in user.
 */
public final class AppState {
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
