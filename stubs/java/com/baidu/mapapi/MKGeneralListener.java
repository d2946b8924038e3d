package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's start-up listener, which is not served here (see BMapManager).
 */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
