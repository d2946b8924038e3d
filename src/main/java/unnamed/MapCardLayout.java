/*
 * Inflates the card_info layout and hands each of its views to the map-card activity through
 * static setters: photo, title, address, hours, phone and call button.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.MapCardActivity;
import cn.zhui.client2973380.R;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(MapCardActivity mapcardactivity, Context context) {
		super(context);
		this.inflate(context, R.layout.card_info, this);
		
		MapCardActivity.setPhotoView(mapcardactivity, (ImageView)this.findViewById(R.id.photoView));
		MapCardActivity.setTitleView(mapcardactivity, (TextView)this.findViewById(R.id.titleView));
		MapCardActivity.setAddressView(mapcardactivity, (TextView)this.findViewById(R.id.addressView));
		MapCardActivity.setHoursView(mapcardactivity, (TextView)this.findViewById(R.id.hoursView));
		MapCardActivity.setPhoneView(mapcardactivity, (TextView)this.findViewById(R.id.phoneView));
		MapCardActivity.setCallButton(mapcardactivity, (RelativeLayout)this.findViewById(R.id.callButton));
		// Runs after every setter, so the activity holds all the views before setupMap starts.
		MapCardActivity.setupMap(mapcardactivity);
	}
}
