/*
 * Receives Baidu location fixes, copies latitude, longitude, radius and direction into the map's
 * location data, and pushes that data to the location overlay. It then refreshes the map and
 * animates to the fix.
 */
package unnamed;

import cn.zhui.client2973380.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView owner;
	
	public MapLocationListener(CListMapView mapView) {
		owner = mapView;
	}
	
	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is ignored.
		if (null != location) {
			CListMapView.getLocationData(owner).latitude = location.getLatitude();
			CListMapView.getLocationData(owner).longitude = location.getLongitude();
			CListMapView.getLocationData(owner).accuracy = location.getRadius();
			CListMapView.getLocationData(owner).direction = location.getDerect();
			CListMapView.getLocationOverlay(owner).setData(CListMapView.getLocationData(owner));

			CListMapView.getMapView().refresh();
			// GeoPoint takes degrees times 1E6, truncated, e.g. 31.25 becomes 31250000; handler
			// message 1 is passed along with the animation.
			CListMapView.getController(owner).animateTo(new GeoPoint((int) (CListMapView.getLocationData(owner).latitude * 1E6),
					(int) (CListMapView.getLocationData(owner).longitude * 1E6)),
					CListMapView.getHandler(owner).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {}
}
