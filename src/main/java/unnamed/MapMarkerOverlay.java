/*
 * Baidu itemized overlay that places one marker for each content item having both coordinates and
 * handles taps on them. The constructor converts each such item to a GeoPoint, adds an OverlayItem
 * to the map view's shared overlay list and keeps the item in located, in the same order. A first
 * tap on a marker moves the shared popup to it and shows its title; a second tap on that marker
 * runs the item's default action. Any map tap first hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.MapCardActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/***********
 * 自定义覆盖物
 */

public final class MapMarkerOverlay  extends ItemizedOverlay {
	private TextView titleView;
	private CListMapView owner;
	/**
	 * All items given, including those without coordinates.
	 */
	private ArrayList items;
	/** the items with a place, in the overlay's order */
	private ArrayList located = new ArrayList();
	/**
	 * One slot per item; slots stay null for items lacking a latitude or longitude.
	 */
	private GeoPoint[] points;
	
	public MapMarkerOverlay(CListMapView mapView, Drawable marker, ArrayList data, MapView baiduMapView) {
		super(marker, baiduMapView);
		owner = mapView;
		items = data;
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; ++i) {
			// Only non-empty coordinate strings are parsed; one that is not a number makes
			// Double.parseDouble throw out of the constructor.
			if (!((ContentItem) items.get(i)).detail.location.latitude.equals("") && !((ContentItem) items.get(i)).detail.location.longitude.equals("")) {
				// Degrees are scaled by 1E6 and truncated to int, e.g. 39.5 becomes 39500000.
				points[i] = new GeoPoint((int) (Double.parseDouble(((ContentItem) items.get(i)).detail.location.latitude) * 1E6),
						(int) (Double.parseDouble(((ContentItem) items.get(i)).detail.location.longitude) * 1E6));

				CListMapView.getOverlayItems(owner).add(new OverlayItem(points[i], "", ""));
				located.add(items.get(i));
			}
		}
		
	}

	/**
	 * Index i is the overlay item's, the same in located.
	 */
	@Override
	protected final boolean onTap(int i)
	{
		// a second tap on the selected marker runs its action, the first one shows the popup
		if (CListMapView.getSelectedIndex(owner) == i)
		{
		      // The selected index equals i here, so this is the tapped marker's item.
		      ContentItem item = (ContentItem) located.get(CListMapView.getSelectedIndex(owner));
		      if ((item.actions == null) || (item.actions.size() <= 0))
		          return true;
		      ActionItem actionitem = (ActionItem) item.actions.get(0);
		      for (int j = 0; j < item.actions.size(); j++)
		      {
		          if (((ActionItem)item.actions.get(j)).isDefault)
		          {
		            actionitem = (ActionItem)item.actions.get(j);
		            break;
		          }
		      }
		      if (actionitem == null)
		          return true;
		      
		      // Clearing the selection to -1 makes the next tap on this marker show the popup
		      // again instead of rerunning the action.
		      CListMapView.setSelectedIndex(owner, -1);
		      
		      // Action type 16 opens MapCardActivity with the item's location as a serializable
		      // extra instead of going through the generic launcher.
		      if (actionitem.type == 16)
		      {
		    	  Intent intent = new Intent(CListMapView.getActivity(owner), MapCardActivity.class);
			      intent.putExtra("isExtends", true);
			      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			      Bundle bundle = new Bundle();
			      bundle.putSerializable("mapitem", item.detail.location);
			      intent.putExtras(bundle);
			      CListMapView.getActivity(owner).startActivity(intent);
		        return true;
		      }
		      
		      ActionLauncher.launch(CListMapView.getActivity(owner), actionitem, null);
		} else
		{
			// The shared popup view is moved to the marker's point and made visible with the
			// item's title.
			GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(owner).get(i)).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			titleView = ((TextView) CListMapView.getPopupView().findViewById(R.id.module_map_item_title));
			titleView.setText(((ContentItem) located.get(i)).detail.location.title);
			// Recording i sends the next tap on this marker into the action branch.
			CListMapView.setSelectedIndex(owner, i);
		}
		return true;
	}
	
	
	// 处理点击事件
	@Override
	public final boolean onTap(GeoPoint point, MapView mapView) {
		// Hiding first means a tap on empty map closes the popup; the tap then goes on to the base
		// overlay.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}
}
