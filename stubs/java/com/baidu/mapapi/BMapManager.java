package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Baidu map SDK's manager, which is not served here. init() checks what it can
 * check on this machine: without a network it reports network error 2; the key can't be verified
 * with Baidu, so an empty key is reported refused (permission state 0) and any other is taken.
 * The stand-in map draws either way.
 */
public class BMapManager {
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			listener.onGetNetworkState(2);
		if (key == null || key.length() == 0)
			listener.onGetPermissionState(0);
		return true;
	}
}
