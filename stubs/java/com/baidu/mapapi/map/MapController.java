package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's map controller, which is not served here: moves and zooms its
 * map view at once (no animation) and lets taps through to the overlays or not.
 */
public class MapController {
	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public void setZoom(int zoom) {
		map.zoom = zoom;
		map.refresh();
	}

	public void setCenter(GeoPoint point) {
		map.center = point;
		map.refresh();
	}

	public void enableClick(boolean enable) {
		map.clickable = enable;
	}

	/**
	 * Moves to point; message is sent once there.
	 */
	public void animateTo(GeoPoint point, Message message) {
		setCenter(point);
		if (message != null)
			message.sendToTarget();
	}
}
