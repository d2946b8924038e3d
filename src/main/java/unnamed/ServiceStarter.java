/*
 * Sends the push token to the server when needed and starts the background service that matches
 * the push_mode string. In socket mode, the token is bound through /apns/Bind unless the prefs
 * show it was already sent and is unchanged. In http mode CheckNewService is started, and in
 * socket mode TuisongService, each only when it is not already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2973380.CheckNewService;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;
import cn.zhui.push.TuisongService;

public final class ServiceStarter implements Runnable {

	private Context context;

	public ServiceStarter(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			ApiHelper.log("mSPUtil.getBoolean(haveSend) = " + main.getPrefs().getBoolean("haveSend"));
			ApiHelper.log("mSPUtil.getString(TSID) = " + main.getPrefs().getString("TSID"));
			ApiHelper.log("TSID = " + main.pushToken);
			// The bind is needed if the token was never sent or if the stored TSID differs from
			// the current token.
			if ((!main.getPrefs().getBoolean("haveSend") || !main.getPrefs().getString("TSID").equals(main.pushToken))
					&& context.getString(R.string.push_mode).equals("socket")) {
				ApiHelper.log("sendToken");
				String url = UrlBuilder.getBaseUrl(context, "") + "/apns/Bind." + UrlBuilder.pageExtension 
						+ "?TOKEN=" + main.pushToken + UrlBuilder.getCommonParams(context);
				new StatusResult(HttpClient.request(context, url, 0, false, true));
				// TSID and haveSend are saved only after the request returns. Only an exception
				// thrown before this point keeps the token from being recorded as sent.
				main.getPrefs().putString("TSID", main.pushToken);
				main.getPrefs().putBoolean("haveSend", true);
				ApiHelper.log("saveToken");
			}
			ApiHelper.log("startService");
			if (context.getString(R.string.push_mode).equals("http")&& 
					!main.isServiceRunning(context, "cn.zhui.client2973380.CheckNewService")) {
				context.startService(new Intent(context, CheckNewService.class));
			}
			if (context.getString(R.string.push_mode).equals("socket")&& 
					!main.isServiceRunning(context, "cn.zhui.push.TuisongService")) {
				context.startService(new Intent(context, TuisongService.class));
			}
			ApiHelper.log("startServiceOK");
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing TSID and haveSend after any failure makes the next run bind the token
			// again.
			main.getPrefs().putString("TSID", "");
			main.getPrefs().putBoolean("haveSend", false);
		}
	}
}
