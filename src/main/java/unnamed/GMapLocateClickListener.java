package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListGMapView;

/**
 * The Google map's locate button: the toggle runs as a task posted to the screen rather than
 * inside the click.
 */
public final class GMapLocateClickListener implements View.OnClickListener {
	final CListGMapView mapView;

	public GMapLocateClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View view) {
		view.post(new MapLocationToggle(this));
	}
}
