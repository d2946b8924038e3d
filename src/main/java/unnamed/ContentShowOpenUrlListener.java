/*
 * Menu handler that opens the web view's current URL in an outside viewer through an ACTION_VIEW
 * intent. It does nothing when no URL is set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowOpenUrlListener implements
		android.view.MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	public ContentShowOpenUrlListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		if (view.webUrl != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(view.webUrl));
			view.context.startActivity(intent);
		}
		// Returning false leaves the menu click unconsumed.
		return false;
	}
}
