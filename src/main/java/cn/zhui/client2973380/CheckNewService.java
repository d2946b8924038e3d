package cn.zhui.client2973380;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import unnamed.CheckNewTask;

/**
 * http mode of the background notification: asks the backend for a new item every "interval"
 * minutes and tells of it with a notification.
 */
public class CheckNewService extends Service {
	public Handler handler;
	private Runnable task;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
		task = new CheckNewTask(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(task);
		handler.post(task);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(task);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
