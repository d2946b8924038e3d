/*
 * Click listener that forwards clicks to its owner's host menu bar, doing nothing while that host
 * has none.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.BaseMenuBar;

final class MenuClickListener implements View.OnClickListener {
	private MenuBarOwner owner;

	MenuClickListener(MenuBarOwner owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		if (BaseMenuBar.getMenuBar(this.owner.host) != null)
			BaseMenuBar.getMenuBar(this.owner.host).onMenuClick();
	}
}
