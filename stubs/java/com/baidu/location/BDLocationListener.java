package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener, which is not served here (see LocationClient).
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
