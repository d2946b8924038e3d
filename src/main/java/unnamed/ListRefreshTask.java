/*
 * Asks CListView to refresh the one item held in the refresh data, using the list view and
 * activity reached through the holder.
 */
package unnamed;

import cn.zhui.client2973380.view.CListView;

/*
 * 数据刷新任务，刷新列表数据
 */
final class ListRefreshTask implements Runnable {

	private ItemHolder	parent;

	private RefreshData	data;

	ListRefreshTask(ItemHolder parent, RefreshData data) {
		this.parent = parent;
		this.data = data;
	}

	@Override
	public final void run() {
		CListView.refreshItem(this.parent.entry.context.listState.listView,
				this.parent.entry.context.listState.activity, this.data.source.item);
	}
}
