/*
 * Flips the NightMode flag in the htmlshow preferences, retitles the menu item to offer the other
 * mode, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ContentShowView;

public final class ToggleNightModeListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView		view;

	public ToggleNightModeListener(ContentShowView v) {
		this.view = v;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		final SharedPreferences sp = view.context.getSharedPreferences("htmlshow", 0);
		final SharedPreferences.Editor editor = sp.edit();
		// A missing flag counts as false, so the first tap stores true and titles the item
		// menu_day.
		final boolean state = !sp.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", state);
		editor.commit();
		item.setTitle(state ? view.context.getString(R.string.menu_day)
				: view.context.getString(R.string.menu_night));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
