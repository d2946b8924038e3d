/*
 * Keeps the adapter and one GridItem; a click passes that item's action to ActionLauncher with the
 * adapter's context and no third argument.
 */
package unnamed;

import android.view.View;

/**
 * A commodity grid cell opens its item.
 */
final class DetailGridItemClickListener implements View.OnClickListener {
	private CommodityDetailAdapter adapter;
	private GridItem item;

	DetailGridItemClickListener(CommodityDetailAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.context, item.action, null);
	}
}
