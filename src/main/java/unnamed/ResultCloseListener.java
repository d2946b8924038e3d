package unnamed;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

public final class ResultCloseListener implements KeyDownCallback {
	private WeShopMessageHistroyListView listView;
	
	public ResultCloseListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onKeyDown(int keyCode) {
		// Only key code 4 sets result 60235, which LastListResultListener treats as a reload
		// request.
		if (keyCode == 4) {
			WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
		}
	}
}
