package cn.zhui.client2973380.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionGroup;

/**
 * The bar under a module page with its menu button, shown while the page has a menu: the actions of
 * the page's answer, and Refresh unless the page hides it.
 */
public class BaseMenuBar extends LinearLayout {
	private ModulePageView page;
	private ActionGroup menu;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The menu bar that host shows, or null.
	 */
	public static BaseMenuBar getMenuBar(BaseActivity host) {
		return (BaseMenuBar) host.findViewById(R.id.module_menu_bar);
	}

	void setMenu(ModulePageView page, ActionGroup menu) {
		this.page = page;
		this.menu = menu;
		setVisibility(menu.actions.isEmpty() ? GONE : VISIBLE);
	}

	public void onMenuClick() {
		page.showActions(menu, getContext().getString(R.string.module_menu), R.string.refresh);
	}
}
