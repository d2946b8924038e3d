package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's projection, which is not served here: a plain one, degrees to
 * pixels around the map's centre, the world 256 pixels wide at zoom 0.
 */
public class Projection {
	private final MapView map;

	Projection(MapView map) {
		this.map = map;
	}

	private double scale() {
		return 256 * Math.pow(2, map.zoom) / 360.0 / 1E6;
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null)
			out = new Point();
		out.x = (int) Math.round(map.getWidth() / 2 + (point.getLongitudeE6() - map.center.getLongitudeE6()) * scale());
		out.y = (int) Math.round(map.getHeight() / 2 - (point.getLatitudeE6() - map.center.getLatitudeE6()) * scale());
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		return new GeoPoint((int) (map.center.getLatitudeE6() - (y - map.getHeight() / 2) / scale()),
				(int) (map.center.getLongitudeE6() + (x - map.getWidth() / 2) / scale()));
	}
}
