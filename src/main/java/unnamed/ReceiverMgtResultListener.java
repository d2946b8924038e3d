/*
 * Reloads the receiver list when a child started with request 60234 returns 10003, as both the add
 * form and the set-default task do on success; all other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtResultListener implements
		ActivityResultCallback {
	private WeShopReceiverAddressMgtView view;

	public ReceiverMgtResultListener(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode != 60234 || resultCode != 10003) {
			return;
		} else {
			// load receiver address information
			WeShopReceiverAddressMgtView.loadReceivers(view);
		}
	}

}
