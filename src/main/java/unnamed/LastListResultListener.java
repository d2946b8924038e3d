/*
 * Reloads the recent-chat list from page 1 when a returning activity reports result 60235, which
 * the chat screen sets on close or on the back key.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.view.WeShopMessageLastListView;

public final class LastListResultListener implements ActivityResultCallback {
	private WeShopMessageLastListView listView;
	
	public LastListResultListener(WeShopMessageLastListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			WeShopMessageLastListView.getItems(this.listView).clear();
			WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
			// Items are cleared and the adapter notified before the load starts, so the old rows
			// disappear at once; any other result code leaves the list as it is.
			WeShopMessageLastListView.setPage(this.listView, 1);
			Runnable loadRunnable = WeShopMessageLastListView
					.getLoadRunnable(this.listView);
			new Thread(loadRunnable).start();
		}
	}
}
