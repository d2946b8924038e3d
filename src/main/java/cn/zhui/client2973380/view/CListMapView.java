/*
 * Lays a full-size map under a locate button, then on setData hooks up a Baidu location client, a
 * my-location overlay and the screen's destroy, resume, save-state, pause and restore callbacks,
 * and posts MapSetupTask to build the markers. The helpers it hands itself to (location listener,
 * click listener, setup task, callbacks) share its state only through the static getters and
 * setters below. setData must run before any of them, since activity, locationClient and
 * locationOverlay stay null until then. The map and its popup sit in static fields, so each new
 * instance replaces those of the one before.
 */
package cn.zhui.client2973380.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.ListResult;
import unnamed.MapDestroyCallback;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapMarkerOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

/**
 * A list's items on a Baidu map (ListStyle 5): a marker per item with a place, centred on the
 * first; a tap shows the item's title, a second tap runs its action. The locate button follows
 * the device's location while on. The map lives and dies with its screen (BaseActivity's hooks).
 */
public class CListMapView extends FrameLayout {
	/** one map at a time: the shown one, and its title popup */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ListResult data;
	private Handler handler = new Handler();
	/**
	 * Null until setData, then bound to the activity passed there.
	 */
	private LocationClient locationClient;
	private boolean locating;
	/**
	 * Built in setData over whichever map is current at that moment; prepareLocation adds it to
	 * that same static map.
	 */
	private MyLocationOverlay locationOverlay;
	private View locationButton;
	/**
	 * Created once with the view and shared with the location code through getLocationData.
	 */
	private LocationData locationData = new LocationData();
	/** OverlayItems, one per item with a place */
	private ArrayList overlayItems = new ArrayList();
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;
	/**
	 * Null until setOverlay stores one.
	 */
	private MapMarkerOverlay overlay;

	public CListMapView(Context context) {
		super(context);
		// Each construction overwrites the static map, so getMapView, getController and
		// prepareLocation act on the newest instance's map.
		mapView = new MapView(context);
		addView(mapView, new LayoutParams(-1, -1));
		Button locate = new Button(context);
		locate.setText(R.string.map_locate);
		locate.setBackgroundResource(R.drawable.hp_map_location_up);
		// -2, -2 is WRAP_CONTENT both ways; the gravity pins the button to the bottom-left corner,
		// and the margins keep it 12 dp off the left and bottom edges.
		LayoutParams params = new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.LEFT);
		params.setMargins(DisplayUtil.dpToPx(context, 12), 0, 0, DisplayUtil.dpToPx(context, 12));
		addView(locate, params);
		locationButton = locate;
		locationButton.setOnClickListener(new MapLocateClickListener(this));
	}

	/**
	 * Shows the items of the list that item opened.
	 */
	public void setData(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		data = result;
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationOverlay = new MyLocationOverlay(mapView);
		activity.destroyCallback = new MapDestroyCallback(this);
		activity.resumeCallback = new MapResumeCallback(this);
		activity.stateSaver = new MapSaveStateCallback(this);
		activity.mapPauser = new MapViewPauser(this);
		activity.mapRestorer = new MapViewStateRestorer(this);
		// Posted rather than run here, so the markers are built on a later pass of the UI loop,
		// after setData and its caller have returned.
		handler.post(new MapSetupTask(this));
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static ListResult getData(CListMapView view) {
		return view.data;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	/**
	 * Puts the my-location layer on the map, once.
	 */
	public static void prepareLocation(CListMapView view) {
		// The contains check stops repeated calls from stacking the same overlay on the map more
		// than once.
		if (!mapView.getOverlays().contains(view.locationOverlay))
			mapView.getOverlays().add(view.locationOverlay);
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static View getLocationButton(CListMapView view) {
		return view.locationButton;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MapController getController(CListMapView view) {
		// Ignores its argument: the controller always belongs to the static map.
		return mapView.getController();
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static MapMarkerOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapMarkerOverlay overlay) {
		view.overlay = overlay;
	}
}
