/*
 * Toggles ShowImg between 0 and 1 in the htmlshow preferences, retitles the menu item, and reloads
 * the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ContentShowView;

public final class ToggleShowImgListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView		view;

	public ToggleShowImgListener(ContentShowView v) {
		this.view = v;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		final SharedPreferences sp = this.view.context.getSharedPreferences("htmlshow", 0);
		final SharedPreferences.Editor editor = sp.edit();
		// The default here is 1, so the first tap stores 0 and titles the item menu_noimg.
		final int state = (sp.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", state);
		// commit() writes before the reload thread is started.
		editor.commit();
		item.setTitle(state == 0 ? view.context.getString(R.string.menu_noimg)
				: view.context.getString(R.string.menu_img));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
