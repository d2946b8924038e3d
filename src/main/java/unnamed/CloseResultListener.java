/*
 * On close, sets the activity result to 60235, the code LastListResultListener answers by clearing
 * and reloading the recent-chat list.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

public final class CloseResultListener implements CloseCallback {
	private WeShopMessageHistroyListView listView;
	
	public CloseResultListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onClose() {
		WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
	}
}
