package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push client's service (socket mode of the background notification), whose
 * library can't be had here. It only runs as a service; it holds no connection and delivers no
 * messages.
 */
public class TuisongService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
