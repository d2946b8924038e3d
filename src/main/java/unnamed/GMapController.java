package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The Google map screen's work: a marker per item of its list with a place (the camera on the
 * first at first), the list's first page loaded again on refresh, and a touch of the map closes
 * the info window shown.
 */
public final class GMapController implements Runnable, Handler.Callback {
	private CListGMapView activity;
	private ListSource source;
	/** Markers on the map */
	private ArrayList markers = new ArrayList();
	private Handler handler = new Handler(this);
	private boolean loading;

	public GMapController(CListGMapView activity, ActionItem item, ListResult result) {
		this.activity = activity;
		source = new ListSource(result.apiPath, ApiHelper.listParams(item));
		source.pageSize = result.paging.pageSize;
		show(result);
		if (!markers.isEmpty())
			CListGMapView.getMap(activity).moveCamera(
					CameraUpdateFactory.newLatLngZoom(((Marker) markers.get(0)).getPosition(), 14));
	}

	private void show(ListResult result) {
		GoogleMap map = CListGMapView.getMap(activity);
		map.clear();
		markers.clear();
		for (int i = 0; i < result.items.size(); i++) {
			ContentDetail.Place place = ((ContentItem) result.items.get(i)).detail.location;
			if (place.latitude.equals("") || place.longitude.equals(""))
				continue;
			LatLng at = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
			markers.add(map.addMarker(new MarkerOptions().position(at).title(place.title)));
		}
	}

	public void onMapTouch() {
		for (int i = 0; i < markers.size(); i++)
			if (((Marker) markers.get(i)).isInfoWindowShown())
				((Marker) markers.get(i)).hideInfoWindow();
	}

	/**
	 * Loads the list again, once at a time.
	 */
	public void refresh() {
		if (loading)
			return;
		loading = true;
		new Thread(this).start();
	}

	@Override
	public void run() {
		Message message = handler.obtainMessage();
		try {
			message.obj = ApiHelper.fetchList(activity, source, "", 1, 0, "");
		} catch (Exception e) {
			ApiHelper.logWarning("GMapController", e.toString());
		}
		message.sendToTarget();
	}

	@Override
	public boolean handleMessage(Message message) {
		loading = false;
		ListResult result = (ListResult) message.obj;
		if (result == null)
			ActionLauncher.showError(activity, activity.getString(R.string.server_error_detail_text), null);
		else if (!result.status.success)
			ActionLauncher.showError(activity, result.status.message, result.status);
		else
			show(result);
		return true;
	}
}
