package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' map UI settings, which are not served here: the compass
 * ("N" in the map's corner).
 */
public final class UiSettings {
	boolean compass;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}
}
