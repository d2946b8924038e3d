/*
 * On click, starts a FriendDynamicLoadTask for the user info view's activity with a new ActionItem
 * of type 262, mode 1 and three nulls; it sets no actionParam and no action type on the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息请求点击监听器
 *
 */
public final class UserInfoRequestClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	
	public UserInfoRequestClickListener(WeShopUserInfoView userInfoView){
		this.userInfoView = userInfoView;
	}
	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 262;
		FriendDynamicLoadTask loadTask = new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(this.userInfoView), action, 1, null, null, null);
		loadTask.execute();
	}
}
