/*
 * On a key-down callback whose code is 4, sets the finish view's activity result to 1; any other
 * code changes nothing.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopFinishView;

public final class ResultCodeListener implements KeyDownCallback {
	private WeShopFinishView view;

	public ResultCodeListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onKeyDown(int resultCode) {
		if (resultCode == 4) {
			WeShopFinishView.getActivity(this.view).setResult(1);
		}
	}
}
