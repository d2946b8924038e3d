/*
 * Closes the hosting screen's options menu when this item is picked; returning false leaves the
 * click unconsumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2973380.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView		view;

	public CloseMenuListener(ContentShowView v) {
		this.view = v;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		view.context.closeOptionsMenu();
		return false;
	}

}
