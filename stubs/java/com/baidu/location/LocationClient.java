package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, which is not served here: while started, each
 * request hands the device's last known fix (GPS, else network; null for none) to the listeners
 * on the main thread.
 */
public class LocationClient implements Runnable {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * 0 once asked, 1 if the client is not started.
	 */
	public int requestLocation() {
		if (!started)
			return 1;
		handler.post(this);
		return 0;
	}

	public void run() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = null;
		try {
			fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (fix == null)
				fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			// no location permission: no fix
		}
		for (BDLocationListener listener : listeners)
			listener.onReceiveLocation(fix == null ? null : new BDLocation(fix));
	}
}
