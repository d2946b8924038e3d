/*
 * Posted when the server marks the recent-chat load as failed; shows the status message kept in
 * the list view's last-list result.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMessageLastListView;

final class LastListStatusErrorRunnable implements Runnable {
	private LastListLoadRunnable parent;

	LastListStatusErrorRunnable(LastListLoadRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		WeShopMessageLastListView
				.showError(this.parent.listView,
						WeShopMessageLastListView
								.getActivity(this.parent.listView),
						WeShopMessageLastListView
								.getLastList(this.parent.listView).status.message);
	}
}
