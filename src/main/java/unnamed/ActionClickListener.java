/*
 * Reloads the list for a tapped row: it resets to page 1, sets the data source's parentId to the
 * row's id, turns reload on, shows loading and starts the loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListView;

final class ActionClickListener implements View.OnClickListener {

	private CListAdapter	parent;

	private ContentRow		item;

	ActionClickListener(CListAdapter parent, ContentRow item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListView.setPage(parent.listView, 1);
		CListView.getDataSource(parent.listView).parentId = this.item.id;
		CListView.setReload(parent.listView, true);
		CListView.showLoading(parent.listView);
		new Thread(CListView.getLoader(parent.listView)).start();
	}
}
