/*
 * Toggles the My Location layer on the Google map screen, with the on/off state held in the map
 * view's location flag. Turning off disables the layer and compass and resets the button. Turning
 * on enables them, then either opens the system location settings when location is disabled or
 * moves the camera to the last fix.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocationToggle implements Runnable {
	private GMapLocateClickListener owner;
	
	MapLocationToggle(GMapLocateClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run()
	{
			if (CListGMapView.isLocationOn(owner.mapView)) {
				CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
				CListGMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.hp_map_location_up);
				CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(false);
				
				// The flag is written after the map changes, and it is what the next tap reads to
				// pick a branch.
				CListGMapView.setLocationOn(owner.mapView, false);
			} else {
				// 开启定位 ;
				CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
				CListGMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.hp_map_location_down);
				CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(true);
				CListGMapView.setLocationOn(owner.mapView, true);
				
				if (!CListGMapView.isLocationEnabled(owner.mapView)) {
					//提示打开GPS设置
					Intent gpsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					// The layer stays enabled and the flag on while settings open, so the next tap
					// turns it off.
					owner.mapView.startActivity(gpsIntent);
				} else {
					// The camera moves only when a connected location client has a last location,
					// centring on it at zoom level 14.
					if (CListGMapView.getLocationClient(owner.mapView) != null && CListGMapView.getLocationClient(owner.mapView).isConnected()
							&& CListGMapView.getLocationClient(owner.mapView).getLastLocation() != null) {
						CListGMapView.getMap(owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLatitude(),
										CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLongitude()), 14));
					}

				}
			}
	}
}
