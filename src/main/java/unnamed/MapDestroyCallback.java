/*
 * Teardown for the Baidu map screen: it stops the location client when one exists and then
 * destroys the shared map view.
 */
package unnamed;

import cn.zhui.client2973380.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {
	private CListMapView owner;
	
	public MapDestroyCallback(CListMapView mapView) {
		owner = mapView;
	}
	
	@Override
	public final void destroy() {
		if (CListMapView.getLocationClient(owner) != null) {
			CListMapView.getLocationClient(owner).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
