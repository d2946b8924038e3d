/*
 * Stores the given menu on the content view and asks the view to rebuild it, passing whether its
 * OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2973380.view.ContentShowView;

public class ContentMenuUpdater {
	public final ContentShowView contentView;
	
	public ContentMenuUpdater(ContentShowView contentview) {
		contentView = contentview;
	}
	
	public void updateMenu(Menu paramMenu) {
		contentView.mMenu = paramMenu;
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
