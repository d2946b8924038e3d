/*
 * Touch listener for the Google map view that reports each touch to the view's controller and
 * returns false, so the map still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
	private CListGMapView mapView;
	
	public MapTouchListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		this.mapView.controller.onMapTouch();
        return false;
	}
}
