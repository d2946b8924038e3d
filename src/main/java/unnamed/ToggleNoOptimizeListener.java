/*
 * Toggles NoOptimize between 0 and 1 in the htmlshow preferences, retitles the menu item, and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ContentShowView;

public final class ToggleNoOptimizeListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView		view;

	public ToggleNoOptimizeListener(ContentShowView v) {
		this.view = v;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		final SharedPreferences sp = view.context.getSharedPreferences("htmlshow", 0);
		final SharedPreferences.Editor editor = sp.edit();
		// Adding 1 and taking the result mod 2 flips 0 and 1: an unset value reads as 0, becomes 1
		// and titles the item menu_opt.
		final int state = (sp.getInt("NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize", state);
		editor.commit();
		item.setTitle(state == 0 ? view.context.getString(R.string.menu_noopt)
				: view.context.getString(R.string.menu_opt));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
