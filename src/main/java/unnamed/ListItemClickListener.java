/*
 * Opens the tapped home item through ActionLauncher. Type 260 items open only when DisplayUtil
 * reports an SD card, in mode "1" when the home data hides the account and "0" otherwise. All
 * other types, 250 included, are launched plainly with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.main;

/**
 * Item的点击事件
 */
final class ListItemClickListener implements View.OnClickListener {
	private ItemAdapter adapter;
	private ActionItem item;

	/**
	 * 本类点击事件必须绑定的对象
	 * @param adapter ITEM适配器
	 * @param item 被点击的支线实例
	 */
	ListItemClickListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.type != 250 && item.type != 260) {
			ActionLauncher.launch(adapter.context, item, null);
		} else if (item.type == 260) {
			boolean hasSDCard = DisplayUtil.hasSdCard(adapter.context);
			if (hasSDCard) {
				if (main.getHomeData(adapter.activity).hideAccount) {
					ActionLauncher.launchWithMode(adapter.activity, item, "1",null, null);
				} else {
					ActionLauncher.launchWithMode(adapter.activity, item, "0",null, null);
				}
			}
		} else {
			ActionLauncher.launch(adapter.context, item, null);
		}
	}
}
