/*
 * Opens a home group from a tapped list entry by position in the home data's groups.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2973380.main;

/**
 * 各向按钮的点击事件
 */
public final class MainItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;

	/**
	 * 本类点击事件必须绑定的对象
	 * @param activity 环境实例
	 */
	public MainItemClickListener(main activity) {
		this.activity = activity;
	}

	/**
	 * 分组有多个支线时连同分组打开第一个支线，只有一个时直接打开
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps from the home grid are ignored, and so are positions at or past the size of the
		// groups list. A group with no items falls through both branches below and opens nothing.
		if (((parent == main.getHomeGrid(activity)) || (main.getHomeData(activity).groups.size() <= position))) {
			return;
		}
		// The group's first item is always the one launched. The InnerItem built with true and the
		// whole group goes along with it only when the group holds more items.
		if (((ItemGroup) main.getHomeData(activity).groups.get(position)).items.size() > 1) {
			InnerItem si = new InnerItem(true, (ItemGroup) main.getHomeData(activity).groups.get(position), null);
			ActionLauncher.launch(activity,
					(ActionItem) ((ItemGroup) main.getHomeData(activity).groups.get(position)).items.get(0), si);
		} else if (((ItemGroup) main.getHomeData(activity).groups.get(position)).items.size() == 1) {
			ActionLauncher.launch(activity,
					(ActionItem) ((ItemGroup) main.getHomeData(activity).groups.get(position)).items.get(0), null);
		}
	}
}
