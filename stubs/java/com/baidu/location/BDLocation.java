package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for the Baidu location SDK's fix, which is not served here: the device's fix.
 */
public class BDLocation {
	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	/** accuracy in metres */
	public float getRadius() {
		return location.getAccuracy();
	}

	/** bearing in degrees */
	public float getDerect() {
		return location.getBearing();
	}
}
