/*
 * On click, passes the feed item's location URL to ActionLauncher.launch together with the user
 * info view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息链接点击监听器
 *
 */
public final class UserInfoLinkClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	private FeedItem feedItem;
	
	public UserInfoLinkClickListener(WeShopUserInfoView userInfoView,FeedItem feedItem){
		this.userInfoView = userInfoView;
		this.feedItem = feedItem;
	}
	@Override
	public final void onClick(View v) {
		// location is read at click time, so a null location throws only when clicked.
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.feedItem.location.url, null);
	}
}
