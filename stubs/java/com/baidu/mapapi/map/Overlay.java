package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's overlay, which is not served here: a layer that the map view
 * draws and hands its taps to.
 */
public abstract class Overlay {
	void draw(Canvas canvas, MapView mapView) {
	}

	/**
	 * How far the layer's markers stand above their points.
	 */
	int height() {
		return 0;
	}

	/**
	 * A tap at point; true if the layer took it.
	 */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
