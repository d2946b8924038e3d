package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' marker, which is not served here: a titled place on a map,
 * whose info window the map shows on a tap.
 */
public final class Marker {
	private final MarkerOptions options;
	private final Host host;

	/** the map that shows the marker's info window */
	public interface Host {
		void showInfoWindow(Marker marker, boolean show);

		boolean isInfoWindowShown(Marker marker);
	}

	public Marker(MarkerOptions options, Host host) {
		this.options = options;
		this.host = host;
	}

	public String getTitle() {
		return options.title;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public void showInfoWindow() {
		host.showInfoWindow(this, true);
	}

	public void hideInfoWindow() {
		host.showInfoWindow(this, false);
	}

	public boolean isInfoWindowShown() {
		return host.isInfoWindowShown(this);
	}
}
