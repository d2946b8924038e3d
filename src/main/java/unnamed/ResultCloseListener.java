package unnamed;

import android.view.KeyEvent;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

public final class ResultCloseListener implements KeyDownCallback {
	private WeShopMessageHistroyListView listView;
	
	public ResultCloseListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onKeyDown(int keyCode) {
		// Only the back key sets result 60235, which LastListResultListener treats as a reload
		// request.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
		}
	}
}
