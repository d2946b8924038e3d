package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for Google Play services' map view, which is not served here; no map tiles are fetched.
 * It draws its GoogleMap on a plain grid: each marker a red dot, the compass an "N"; the shown info
 * window sits above its marker. A tap on a marker shows its info window.
 */
public class MapView extends FrameLayout {
	private static final int RADIUS = 14;
	private final GoogleMap map = new GoogleMap(this);
	private float downX, downY;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xFFEAF1F8);
	}

	public GoogleMap getMap() {
		return map;
	}

	/**
	 * Where place is on the view: the camera's target in the middle, the world 256 pixels wide at
	 * zoom 0.
	 */
	Point toPixels(LatLng place) {
		CameraPosition camera = map.getCameraPosition();
		double scale = 256 * Math.pow(2, camera.zoom) / 360.0;
		return new Point((int) Math.round(getWidth() / 2 + (place.longitude - camera.target.longitude) * scale),
				(int) Math.round(getHeight() / 2 - (place.latitude - camera.target.latitude) * scale));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (map.window != null) {
			Point at = toPixels(map.shown.getPosition());
			int w = map.window.getMeasuredWidth(), h = map.window.getMeasuredHeight();
			map.window.layout(at.x - w / 2, at.y - RADIUS - h, at.x - w / 2 + w, at.y - RADIUS);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFCFD8E3);
		for (int x = getWidth() / 2 % 80; x < getWidth(); x += 80)
			canvas.drawLine(x, 0, x, getHeight(), paint);
		for (int y = getHeight() / 2 % 80; y < getHeight(); y += 80)
			canvas.drawLine(0, y, getWidth(), y, paint);
		paint.setColor(0xFFD32F2F);
		for (Marker marker : map.markers) {
			Point at = toPixels(marker.getPosition());
			canvas.drawCircle(at.x, at.y, RADIUS, paint);
		}
		if (map.settings.compass) {
			paint.setColor(0xFF424242);
			paint.setTextSize(36);
			canvas.drawText("N", 16, 48, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			for (int i = map.markers.size() - 1; i >= 0; i--) {
				Point at = toPixels(map.markers.get(i).getPosition());
				if (Math.hypot(at.x - downX, at.y - downY) <= RADIUS * 2) {
					map.markers.get(i).showInfoWindow();
					break;
				}
			}
		}
		return true;
	}
}
