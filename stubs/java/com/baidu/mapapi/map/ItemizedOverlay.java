package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's itemized overlay, which is not served here: its items' marker
 * drawn with its bottom centre on each item's point; a tap on a marker goes to onTap(index).
 */
public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List items) {
		this.items.addAll(items);
	}

	/**
	 * A tap on the marker of item index; true if taken.
	 */
	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.getProjection().toPixels(point, null);
		for (int i = items.size() - 1; i >= 0; i--)
			if (bounds(mapView, items.get(i)).contains(tap.x, tap.y))
				return onTap(i);
		return false;
	}

	private Rect bounds(MapView mapView, OverlayItem item) {
		Point at = mapView.getProjection().toPixels(item.getPoint(), null);
		Rect rect = new Rect(marker.getBounds());
		rect.offset(at.x - rect.width() / 2, at.y - rect.height());
		return rect;
	}

	@Override
	int height() {
		return marker.getBounds().height();
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		for (OverlayItem item : items) {
			Rect rect = bounds(mapView, item);
			canvas.save();
			canvas.translate(rect.left, rect.top);
			marker.draw(canvas);
			canvas.restore();
		}
	}
}
