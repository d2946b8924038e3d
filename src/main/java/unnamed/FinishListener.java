/*
 * On close, sets the finish view's activity result code to 1, which the caller of that activity
 * receives when it finishes.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopFinishView;

public final class FinishListener implements CloseCallback {
	private WeShopFinishView view;

	public FinishListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClose() {
		WeShopFinishView.getActivity(this.view).setResult(1);
	}
}
