/*
 * Refresh button handler for the Google map screen; each click asks the map view's controller to
 * refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListGMapView;

public final class RefreshClickListener implements View.OnClickListener {
	private CListGMapView mapView;
	
	public RefreshClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}
	
	@Override
	public final void onClick(View v) {
		this.mapView.controller.refresh();
	}
}
