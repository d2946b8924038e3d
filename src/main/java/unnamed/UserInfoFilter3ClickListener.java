/*
 * On click, sets action type 232 on the user info view and starts a FilterLoadTask for its
 * activity with a new ActionItem of type 232, actionParam "FilterType=3", mode 1 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息过滤器点击监听器3
 *
 */
public final class UserInfoFilter3ClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	
	public UserInfoFilter3ClickListener(WeShopUserInfoView userInfoView){
		this.userInfoView = userInfoView;
	}
	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 232;
		WeShopUserInfoView.setActionType(this.userInfoView,232);
		action.actionParam = "FilterType=3";
		// A new task is built on each click because an AsyncTask instance can be executed only
		// once.
		FilterLoadTask loadTask = new FilterLoadTask(WeShopUserInfoView.getActivity(this.userInfoView), action, 1, null, null, null);
		loadTask.execute();
	}
}
