/*
 * On refresh, opens the item's target through the ActionView's activity with a null second
 * argument; a null target is skipped.
 */
package unnamed;

import cn.zhui.client2973380.view.ActionView;

public final class ActionViewCallback implements RefreshCallback {
	private ActionView view;
	private ActionInfo item;
	public ActionViewCallback(ActionView view, ActionInfo item) {
		this.view = view;
		this.item = item;
	}
	
	@Override
	public final void onRefresh() {
		if (item.target != null) {
			ActionView.getActivity(view).open(item.target, null);
		}
	}
}
