/*
 * Locate button handler that posts a MapLocateTask to the map view's handler, so the toggle runs
 * on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	final CListMapView owner;
	
	public MapLocateClickListener(CListMapView mapView) {
		owner = mapView;
	}
	
	@Override
	public final void onClick(View view) {
		CListMapView.getHandler(owner).post(new MapLocateTask(this));
	}
}
