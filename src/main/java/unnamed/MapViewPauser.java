/*
 * Pauses the map view returned by the static CListMapView.getMapView().
 */
package unnamed;

import cn.zhui.client2973380.view.CListMapView;

public class MapViewPauser {
	
	public MapViewPauser(CListMapView mapview) {
	}
	
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
