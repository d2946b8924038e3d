/*
 * On a click, builds an action item of type 232 with the parameter FilterType=0. It runs a
 * FilterLoadTask for that item on the finish view's activity, passing 1 and then three nulls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopFinishView;

public final class FinishOrdersClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public FinishOrdersClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 232;
		item.actionParam = "FilterType=0";
		new FilterLoadTask(WeShopFinishView.getActivity(this.view), item, 1, null, null, null).execute();
	}
}
