package unnamed;

import android.view.View;

import cn.zhui.client2973380.BaseActivity;

/**
 * The menu button of a host's menu bar: a click opens the menu of the bar the host shows.
 */
public final class MenuBarOwner {
	public BaseActivity host;

	public MenuBarOwner(BaseActivity host, View button) {
		this.host = host;
		button.setOnClickListener(new MenuClickListener(this));
	}
}
