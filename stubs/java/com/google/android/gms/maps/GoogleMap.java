package com.google.android.gms.maps;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GoogleMap, which is not served here: the markers, camera,
 * my-location flag, UI settings and info window of its MapView, which draws them. One marker's
 * info window shows at a time, the adapter's view (its window, else its contents, else the title).
 */
public final class GoogleMap implements Marker.Host {
	/** makes a marker's info window */
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	final MapView view;
	final List<Marker> markers = new ArrayList<Marker>();
	final UiSettings settings = new UiSettings();
	private CameraPosition position = new CameraPosition(new LatLng(0, 0), 12);
	boolean myLocation;
	private InfoWindowAdapter adapter;
	Marker shown;
	View window;

	GoogleMap(MapView view) {
		this.view = view;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, this);
		markers.add(marker);
		view.invalidate();
		return marker;
	}

	public void clear() {
		if (shown != null)
			showInfoWindow(shown, false);
		markers.clear();
		view.invalidate();
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public CameraPosition getCameraPosition() {
		return position;
	}

	public UiSettings getUiSettings() {
		return settings;
	}

	public void moveCamera(CameraUpdate update) {
		position = update.position;
		view.requestLayout();
		view.invalidate();
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void showInfoWindow(Marker marker, boolean show) {
		if (window != null)
			view.removeView(window);
		window = null;
		shown = null;
		if (!show)
			return;
		View made = adapter == null ? null : adapter.getInfoWindow(marker);
		if (made == null && adapter != null)
			made = adapter.getInfoContents(marker);
		if (made == null) {
			made = new TextView(view.getContext());
			((TextView) made).setText(marker.getTitle());
			made.setBackgroundColor(0xFFFFFFFF);
		}
		if (made.getParent() != null)
			((android.view.ViewGroup) made.getParent()).removeView(made);
		shown = marker;
		window = made;
		view.addView(made, new android.widget.FrameLayout.LayoutParams(-2, -2));
	}

	public boolean isInfoWindowShown(Marker marker) {
		return shown == marker;
	}
}
