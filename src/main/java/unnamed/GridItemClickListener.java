/*
 * Click handler for one grid cell: it stores the cell's action as the grid view's selection,
 * reached through the adapter's owner, then opens it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
	private TextListAdapter owner;
	private ActionItem item;
	
	GridItemClickListener(TextListAdapter adapter, ActionItem action) {
		owner = adapter;
		item = action;
	}
	
	@Override
	public final void onClick(View v) {
		CListGridView.setSelectedAction(owner.owner, item);
		CListGridView.openSelected(owner.owner);
	}
}
