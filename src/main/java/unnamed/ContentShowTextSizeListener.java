/*
 * Shows a single-choice dialog for the content text size. The option that matches the size saved
 * in the "htmlshow" preferences is preselected. TextSizeChoiceListener handles the choice, and the
 * dialog is kept in view.dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowTextSizeListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView view;
	public ContentShowTextSizeListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		SharedPreferences sharedPreferences = view.context.getSharedPreferences(
				"htmlshow", Activity.MODE_PRIVATE);
		// A missing value defaults to the small text appearance, so the first use preselects
		// option 0.
		int txtSize = sharedPreferences.getInt("txtSize",
				android.R.style.TextAppearance_Small);
		int currentItem;
		if (txtSize == android.R.style.TextAppearance_Small) {
			currentItem = 0;
		} else if (txtSize == android.R.style.TextAppearance_Medium) {
			currentItem = 1;
		} else {
			// Any stored value other than small or medium maps to the large option, index 2.
			currentItem = 2;
		}

		view.dialog = (new android.app.AlertDialog.Builder(view.context))
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.txsize_menu)
				.setSingleChoiceItems(new CharSequence[] {
						view.context.getString(R.string.txsize_small),
						view.context.getString(R.string.txsize_medium),
						view.context.getString(R.string.txsize_large) },
						currentItem, new TextSizeChoiceListener(this)).show();
		return false;
	}
}
