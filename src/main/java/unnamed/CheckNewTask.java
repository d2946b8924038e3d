/*
 * Each run only starts a fresh thread for check. CheckNewRunnable then calls schedule whether or
 * not check succeeded, and schedule posts this task to the service's handler again. The only state
 * kept between checks is the preference NewLastID. It is saved before the hour test, so an item
 * found outside the hours is never announced later.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;

import cn.zhui.client2973380.AlarmAlert;
import cn.zhui.client2973380.CheckNewService;
import cn.zhui.client2973380.R;

/**
 * CheckNewService's check, on its own thread: asks the backend for an item newer than the last one
 * told of, and within the notification hours posts a notification that opens AlarmAlert; then
 * waits "interval" minutes and checks again, until the service stops.
 */
public final class CheckNewTask implements Runnable {
	private CheckNewService service;

	public CheckNewTask(CheckNewService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		// No network work happens on the handler's thread; the worker thread ends after it
		// schedules the next run.
		new Thread(new CheckNewRunnable(this)).start();
	}

	final void check() throws Exception {
		SharedPreferences prefs = service.getSharedPreferences("cn.zhui.client2973380_preferences", 0);
		// 0 until a check has stored an id, so the first answer with a positive id counts as new.
		long lastId = prefs.getLong("NewLastID", 0);
		String url = UrlBuilder.getBaseUrl(service, "") + "/main/CheckNew." + UrlBuilder.pageExtension + "?LastID="
				+ lastId + UrlBuilder.getCommonParams(service);
		String body = HttpClient.request(service, url, 0, true, false);
		ZhuiInfo info = new ZhuiInfo(body);
		// An id that is not above the stored one is old: nothing is stored or shown.
		if (info.newLastId <= lastId)
			return;
		// commit writes synchronously, so the next check reads the new id.
		prefs.edit().putLong("NewLastID", info.newLastId).commit();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// With the defaults 8 and 22, hours 8 to 21 notify, while 7 or 22 do not. A start at or
		// after the end lets no hour pass.
		if (hour < Integer.parseInt(prefs.getString("starttime", "8"))
				|| hour >= Integer.parseInt(prefs.getString("endtime", "22")))
			return;
		Intent intent = new Intent(service, AlarmAlert.class);
		// AlarmAlert gets the whole raw answer, not only the parsed fields.
		intent.putExtra("ZhuiInfo", body);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From API 26 a notification needs a channel; creating channel "new" again on later checks
		// keeps the one that exists.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("new", service.getString(R.string.app_name),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(service, "new");
		} else {
			builder = new Notification.Builder(service);
		}
		builder.setSmallIcon(R.drawable.icon).setContentTitle(service.getString(R.string.app_name))
				.setContentText(info.newContent).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE));
		if (prefs.getBoolean("vibrate", true))
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		// The fixed id 1 makes each new notification replace the previous one rather than stack.
		manager.notify(1, builder.build());
	}

	/**
	 * The next check after the interval in minutes.
	 */
	final void schedule() {
		String interval = service.getSharedPreferences("cn.zhui.client2973380_preferences", 0).getString("interval", "15");
		// Example: "15" gives 15 × 60000 = 900000 ms; the long literal keeps the product in long.
		service.handler.postDelayed(this, Integer.parseInt(interval) * 60000L);
	}
}
