/*
 * Runs a list row's single action when its button is tapped, and for some actions also drops the
 * row from the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListView;

final class ActionButtonListener implements View.OnClickListener {

	private CListAdapter	parent;

	private ContentRow		item;

	ActionButtonListener(CListAdapter parent, ContentRow item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.parent.activity,
				(ActionItem) this.item.actions.get(0), null);
		// Action 402, or kind 1 on a type-4 row, removes the row; setting a new adapter over the
		// list view's items then redraws the list without it.
		if ((((ActionItem) this.item.actions.get(0)).actionId == 402)
				|| ((this.item.type == 4) && (((ActionItem) this.item.actions.get(0)).kind == 1))) {
			CListView.getItems(this.parent.listView).remove(this.item);
			CListView.getListView(this.parent.listView).setAdapter(
					new CListAdapter(this.parent.listView, this.parent.activity,
							CListView.getDataSource(this.parent.listView),
							CListView.getItems(this.parent.listView)));
		}
	}
}
