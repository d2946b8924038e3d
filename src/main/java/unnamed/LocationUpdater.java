/*
 * Location listener for the main screen. Each fix is stored on the activity and published as
 * "latitude,longitude" in UrlBuilder.coordinates. While no page data exists, it starts the content
 * loader on a new thread unless loading is already flagged. The flag is set before the thread
 * starts, so later fixes or a disabled provider do not start a second load. A disabled provider
 * also triggers the load, so content does not wait for a fix.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client2973380.main;

public final class LocationUpdater implements LocationListener {
	private main activity;

	public LocationUpdater(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		main.setLastLocation(activity, location);
		// E.g. latitude 10.5 and longitude 20.25 give "10.5,20.25".
		UrlBuilder.coordinates = main.getLastLocation(activity).getLatitude() + ","
				+ main.getLastLocation(activity).getLongitude();

		if (main.getPageData(activity) == null) {
			ApiHelper.log("locationManager.removeUpdates");
			// Only a fix from the network provider unregisters this listener.
			if ("network".equals(location.getProvider())) 
				main.getLocationManager(activity).removeUpdates(this);

			if (!main.isContentLoading(activity)) {
				ApiHelper
						.log("loadContent 3");
				main.setContentLoading(activity, true);

				new Thread(main.getContentLoader(activity)).start();
			}
		}
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {

		// Other status values are not logged.
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
			// Each listed provider status logs its own warning under the GPS tag.
			ApiHelper.logWarning("GPS", "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u670d\u52a1\u533a\u5916\u72b6\u6001");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			ApiHelper.logWarning("GPS", "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u6682\u505c\u670d\u52a1\u72b6\u6001");
			break;
		case LocationProvider.AVAILABLE:
			ApiHelper.logWarning("GPS", "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u53ef\u89c1\u72b6\u6001");
			break;
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onProviderDisabled(String provider) {
		// Same guard as in onLocationChanged: load only if no page data exists and nothing is
		// loading yet.
		if ((main.getPageData(activity) == null) && (!main.isContentLoading(activity))) {
			main.setContentLoading(activity, true);
			new Thread(main.getContentLoader(activity)).start();
		}
	}
}
