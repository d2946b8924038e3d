/*
 * Posted when loading the recent-chat list throws; shows the exception's message through the list
 * view's showError.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMessageLastListView;

final class LastListLoadErrorRunnable implements Runnable {
	private LastListLoadRunnable parent;
	private Exception error;

	LastListLoadErrorRunnable(LastListLoadRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	public final void run() {
		WeShopMessageLastListView.showError(this.parent.listView,
				WeShopMessageLastListView
						.getActivity(this.parent.listView), this.error.getMessage());
	}
}
