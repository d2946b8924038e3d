package cn.zhui.client2973380.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.GMapController;
import unnamed.GMapLocateClickListener;
import unnamed.ListResult;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.RefreshClickListener;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * A list's items on a Google map (ListStyle 6), a screen of its own: a marker per item with a
 * place, its title in the info window; close and refresh above, and a locate button that shows
 * the device's location, or opens the location settings while location is off.
 */
public class CListGMapView extends Activity {
	/** the map's work: markers, refresh, touches */
	public GMapController controller;
	private MapView mapView;
	private View locationButton;
	private boolean locationOn;
	private LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gmap_view);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.gmapTitle)).setText(item.name);
		mapView = new MapView(this);
		((FrameLayout) findViewById(R.id.gmapFrame)).addView(mapView, 0);
		mapView.getMap().setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		mapView.setOnTouchListener(new MapTouchListener(this));
		locationButton = findViewById(R.id.mapLocate);
		locationButton.setOnClickListener(new GMapLocateClickListener(this));
		findViewById(R.id.gmapClose).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.gmapRefresh).setOnClickListener(new RefreshClickListener(this));
		locationClient = new LocationClient(this);
		controller = new GMapController(this, item, (ListResult) getIntent().getSerializableExtra("ListInfo"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		locationClient.disconnect();
		super.onStop();
	}

	public static boolean isLocationOn(CListGMapView view) {
		return view.locationOn;
	}

	public static void setLocationOn(CListGMapView view, boolean on) {
		view.locationOn = on;
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.mapView.getMap();
	}

	public static View getLocationButton(CListGMapView view) {
		return view.locationButton;
	}

	/**
	 * True while a location source (GPS or network) is on.
	 */
	public static boolean isLocationEnabled(CListGMapView view) {
		LocationManager manager = (LocationManager) view.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}
}
