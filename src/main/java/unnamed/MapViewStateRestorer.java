/*
 * Passes a saved-state bundle to the map view returned by the static CListMapView.getMapView(), so
 * it can restore itself.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2973380.view.CListMapView;

public class MapViewStateRestorer {
	
	public MapViewStateRestorer(CListMapView mapview) {
	}
	
	public void restoreMapState(Bundle bundle) {
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
