/*
 * State saver that writes the shared Baidu map view's instance state into the outgoing bundle,
 * reached statically.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2973380.view.CListMapView;

public final class MapSaveStateCallback implements StateSaver {
	public MapSaveStateCallback(CListMapView mapView) {
		
	}
	
	@Override
	public final void saveState(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
