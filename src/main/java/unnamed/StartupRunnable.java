/*
 * Runs the startup sequence off the main thread. It reads the saved login string into UrlBuilder.
 * It then either treats the user as logged in and counts down main's latch itself, or posts a
 * login prompt or auto-registration to main's handler, leaving the countdown to that path. After
 * the wait it loads content only when a login string is set. Any exception marks loading failed
 * and posts an error runnable.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

public final class StartupRunnable implements Runnable {
	final main activity;

	public StartupRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			ApiHelper.log("LumenDebug", "StartUpMonitor:ReadyLoadContent_First");
            // The UI runnable is posted before the preferences are read, so the main thread can
            // update the screen while this thread continues.
            main.getHandler().post(new StartupUiRunnable(this));
			SharedPreferences sharepre = activity.getSharedPreferences("login", 0);
			main.setLoginPrefs(activity, new PrefsUtil(sharepre));
			String loginstr = main.getLoginPrefs(activity).getString("loginstr");
			UrlBuilder.loginString = loginstr;
			if (!loginstr.equals("") && !main.loggedIn) {
				ApiHelper.log("has reg");
				main.loggedIn = true;
				UrlBuilder.loginString = loginstr;
				main.onLoggedIn(activity);
				main.getLatch().countDown();
				ApiHelper.log("LumenDebug", "latch.countDown()");
			} else if (loginstr.equals("") && activity.getString(R.string.auto_register).equals("")) {
				ApiHelper.log("no reg,no reg");
                main.getHandler().post(new LoginPromptRunnable(this));
			} else if (loginstr.equals("") && !activity.getString(R.string.auto_register).equals("")) {
				ApiHelper.log("no reg,auto reg");
                main.getHandler().post(new AutoRegRunnable(this));
			} else {
				ApiHelper.log("has login");
				UrlBuilder.loginString = loginstr;
				main.onLoggedIn(activity);
				main.getLatch().countDown();
                ApiHelper.log("LumenDebug", "latch.countDown()");
			}
			ApiHelper.log("LumenDebug", "latch.await()");
			main.getLatch().await();// 等待主线程完成初始化或者登录以后调用countDown函数继续执行
			ApiHelper.log("LumenDebug", "username = " + sharepre.getString("username", ""));
			// If the wait ends with the login string still empty, no content is loaded.
			if (!UrlBuilder.loginString.equals("")) {
				main.loadContent(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			main.setLoadSuccess(activity, false);
            main.getHandler().post(new LoadErrorRunnable(this, e));
			return;
		}
        ApiHelper.log("LumenDebug", "StartUpMonitor:ContentLoad_End");
	}
}
