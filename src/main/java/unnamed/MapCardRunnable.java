/*
 * Fills the map card from the activity's card info. It loads the map image at the URL that
 * ApiHelper.buildUrl builds from the card path and position, using the activity's zoom and pin. It
 * then sets the title, address, hours and phone text, wires the call button and shows the title.
 */
package unnamed;

import cn.zhui.client2973380.MapCardActivity;

public final class MapCardRunnable implements Runnable {
	final MapCardActivity activity;
	
	public MapCardRunnable(MapCardActivity mapcardactivity) {
		activity = mapcardactivity;
	}
	
	public final void run() {
		activity.mapLoader.load(activity, 
													ApiHelper.buildUrl(activity, MapCardActivity.getCardInfo(activity).path, 
													MapCardActivity.getLatitude(activity), 
													MapCardActivity.getLongitude(activity)), 
													MapCardActivity.getZoom(activity), 
													activity.mapPin,
													MapCardActivity.getLatitude(activity), 
													MapCardActivity.getLongitude(activity), null, 0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).title);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
		MapCardActivity.getHoursView(activity).setText(MapCardActivity.getCardInfo(activity).hours);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
		// The listener gets this runnable so it can reach the activity when tapped, and it reads
		// the phone number at that moment.
		MapCardActivity.getCallButton(activity).setOnClickListener(new MapCardCallListener(this));
		activity.showTitle(MapCardActivity.getCardInfo(activity).title, null);
	}
}
