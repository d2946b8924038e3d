/*
 * Initial setup of the Baidu map screen. It sets zoom 14, centres on the first located item, and
 * enables clicks and built-in zoom controls. It then builds the marker overlay from the loaded
 * items, adds it to the map, and inflates the shared popup and attaches it hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {
	private CListMapView owner;
	
	public MapSetupTask(CListMapView mapView) {
		owner = mapView;
	}
	
	@Override
	public final void run() {
		// The map centres on the first item with a place, as the overlay skips the others; with none
		// it keeps its centre. GeoPoint takes degrees times 1E6, truncated, e.g. 39.9 becomes 39900000.
		int first = 0;
		while (first < CListMapView.getData(owner).items.size()
				&& (((ContentItem) CListMapView.getData(owner).items.get(first)).detail.location.latitude.equals("")
				|| ((ContentItem) CListMapView.getData(owner).items.get(first)).detail.location.longitude.equals("")))
			first++;
		// first equal to the item count means no item had both coordinates, which gives a null
		// centre.
		GeoPoint center = first == CListMapView.getData(owner).items.size() ? null : new GeoPoint((int) (Double.parseDouble(((ContentItem) CListMapView.getData(owner).items.get(first)).detail.location.latitude) * 1E6),
				(int) (Double.parseDouble(((ContentItem) CListMapView.getData(owner).items.get(first)).detail.location.longitude) * 1E6));

		CListMapView.getController(owner).setZoom(14);

		if (center != null)
			CListMapView.getController(owner).setCenter(center);

		CListMapView.getController(owner).enableClick(true);

		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable drawable =
				owner.getResources().getDrawable(R.drawable.module_map_marker);

		// The marker gets bounds of its intrinsic size, since a drawable with no bounds draws at
		// zero size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// Constructing the overlay fills the view's overlay item list, which addItem below hands
		// back to the overlay, so this order matters.
		CListMapView.setOverlay(owner, new MapMarkerOverlay(owner, drawable, CListMapView.getData(owner).items, CListMapView.getMapView()));

		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(owner));

		CListMapView.getOverlay(owner).addItem(CListMapView.getOverlayItems(owner));

		CListMapView.getMapView().refresh();

		CListMapView.setPopupView(CListMapView.getActivity(owner).getLayoutInflater().inflate(R.layout.module_map_popup, null));

		// The popup is added with a null point; MapMarkerOverlay.onTap later moves it to a tapped
		// marker.
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, 0));

		// It stays hidden until a marker is tapped.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
