/*
 * Google Maps info window adapter that reuses one inflated popup view for every marker, setting
 * its title to the marker's title in white.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final View popupView;
    

    public MarkerInfoWindowAdapter(CListGMapView mapView) {

        // Inflated once, so all markers share this view and each call overwrites its title.
        popupView = mapView.getLayoutInflater().inflate(R.layout.module_map_popup, null);
        
    }

    @Override
    public final View getInfoWindow(Marker marker) {

    		String title = marker.getTitle();
    		TextView titleUi = ((TextView) popupView.findViewById(R.id.module_map_item_title));

    		// A null title gives empty text instead of leaving the previous marker's title.
    		if (title != null) {
    			SpannableString titleText = new SpannableString(title);
    			titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titleText.length(), 0);
    			titleUi.setText(titleText);

    		} else {
    			titleUi.setText("");
    		}

    	return popupView;
    }

    /**
     * In the Maps API getInfoContents is used only when getInfoWindow returns null, which this
     * adapter never does.
     */
    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }
}
