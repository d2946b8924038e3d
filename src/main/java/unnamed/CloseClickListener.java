/*
 * Click handler that closes the CListGMapView screen by calling its finish method on each tap.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListGMapView;

public final class CloseClickListener implements View.OnClickListener {
	private CListGMapView mapView;
	
	public CloseClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}
	
	@Override
	public final void onClick(View v) {
		mapView.finish();
	}
}
