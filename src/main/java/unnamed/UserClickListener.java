/*
 * On a click, runs a MessageLoadTask on the finish view's activity for an action item of type 240
 * whose parameter names the stored user id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopFinishView;

public final class UserClickListener implements View.OnClickListener {
	private WeShopFinishView view;
	private long userId;

	public UserClickListener(WeShopFinishView view, long userId) {
		this.view = view;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 240;
		// For example, userId 42 gives "&toUID=42", and the leading "&" is part of the parameter.
		item.actionParam = "&toUID=" + this.userId;
		new MessageLoadTask(WeShopFinishView.getActivity(this.view), item, 0, null, null, null).execute();
	}
}
