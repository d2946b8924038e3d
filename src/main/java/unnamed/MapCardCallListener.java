/*
 * When the call button is tapped, opens the dialer with the card's phone number filled in;
 * ACTION_DIAL shows the number but does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2973380.MapCardActivity;

final class MapCardCallListener implements View.OnClickListener {
	private MapCardRunnable owner;
	
	MapCardCallListener(MapCardRunnable mapcardrunnable) {
		owner = mapcardrunnable;
	}
	
	public final void onClick(View view) {
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(owner.activity).phone);
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		owner.activity.startActivity(intent);
	}
}
