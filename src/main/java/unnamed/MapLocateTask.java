/*
 * Toggles location tracking on the Baidu map screen, starting or stopping the location client, the
 * overlay's compass and the button image together.
 */
package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListMapView;

final class MapLocateTask implements Runnable {
	private MapLocateClickListener owner;
	
	MapLocateTask(MapLocateClickListener listener) {
		owner = listener;
	}
	
	@Override
	public final void run()
	{
			// Flipping the flag before the check means a tap with the flag false turns tracking
			// on.
			CListMapView.setLocating(owner.owner, !CListMapView.isLocating(owner.owner));
			if (CListMapView.isLocating(owner.owner)) {
				// 开启定位
				if (!CListMapView.getLocationClient(owner.owner).isStarted()) {
					CListMapView.getLocationClient(owner.owner).start();
				}

				CListMapView.prepareLocation(owner.owner);
				CListMapView.getLocationClient(owner.owner).requestLocation();
				CListMapView.getLocationOverlay(owner.owner).enableCompass();
				CListMapView.getLocationButton(owner.owner).setBackgroundResource(R.drawable.hp_map_location_down);
			}
			else
			{

				// The client is stopped only if it is running, and the button image goes back to
				// the up state.
				if (CListMapView.getLocationClient(owner.owner).isStarted())
				{
					CListMapView.getLocationClient(owner.owner).stop();
				}
				CListMapView.getLocationOverlay(owner.owner).disableCompass();
				CListMapView.getLocationButton(owner.owner).setBackgroundResource(R.drawable.hp_map_location_up);
			}
	}
}
