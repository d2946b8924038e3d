package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's my-location layer, which is not served here: a blue dot at the
 * data's place, and with the compass on a line towards its direction.
 */
public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		if (data == null)
			return;
		Point at = mapView.getProjection().toPixels(
				new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)), null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFF1E88E5);
		paint.setStrokeWidth(4);
		canvas.drawCircle(at.x, at.y, 10, paint);
		if (compass)
			canvas.drawLine(at.x, at.y, at.x + (float) (30 * Math.sin(Math.toRadians(data.direction))),
					at.y - (float) (30 * Math.cos(Math.toRadians(data.direction))), paint);
	}
}
