/*
 * Cancels the page's login-check and cart-count tasks, with interruption allowed if they are
 * running. A task that was never created is null and is skipped.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class TaskCancelListener implements TaskCanceler {

	private WeShopDetailPageView view;

	public TaskCancelListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	@Override
	public final void cancelTasks() {
	    if (WeShopDetailPageView.getLoginCheckTask(view) != null) {
	    	WeShopDetailPageView.getLoginCheckTask(view).cancel(true);
	    }
	    if (WeShopDetailPageView.getCartCountTask(view) != null) {
	    	WeShopDetailPageView.getCartCountTask(view).cancel(true);
	    }
	}
}
