package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's location data, which is not served here: what
 * MyLocationOverlay draws.
 */
public class LocationData {
	public double latitude;
	public double longitude;
	/** metres */
	public float accuracy;
	/** degrees from north */
	public float direction;
}
