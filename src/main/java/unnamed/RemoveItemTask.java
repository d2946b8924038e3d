/*
 * Removes the holder's item from the list state's items and updates the views to match, so it has
 * to run on the main thread.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListView;

/*
 * 删除列表单个项数据任务，刷新列表
 */
final class RemoveItemTask implements Runnable {

	private ItemHolder	parent;

	RemoveItemTask(ItemHolder parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.entry.context.listState.items.remove(this.parent.entry.context.item);
		// When no rows remain, the list is hidden and the empty view shows the empty-list text;
		// otherwise the adapter is notified.
		if (this.parent.entry.context.listState.items.size() == 0) {
			CListView.getListView(this.parent.entry.context.listState.listView)
					.setVisibility(View.GONE);
			CListView.getEmptyView(this.parent.entry.context.listState.listView)
					.setVisibility(View.VISIBLE);
			((TextView) this.parent.entry.context.listState.listView.findViewById(R.id.EmptyText))
					.setText(this.parent.entry.context.listState.activity.getResources().getString(
							R.string.platform_lstview_empty));
		} else {
			CListView.getListAdapter(this.parent.entry.context.listState.listView).notifyDataSetChanged();
		}
	}
}
