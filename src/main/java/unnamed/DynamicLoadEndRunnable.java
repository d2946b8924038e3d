/*
 * Posted to the view's handler so that a refresh or page load that fails still ends, by calling
 * onLoadComplete on the handler's thread.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopFriendDynamicView;

public final class DynamicLoadEndRunnable implements Runnable {
	private WeShopFriendDynamicView view;

	public DynamicLoadEndRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.onLoadComplete(this.view);
	}
}
