/*
 * On click, passes the feed item's site URL to ActionLauncher.launch together with the user info
 * view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息地点标签点击监听器
 *
 */
public final class UserInfoSiteLabelClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	private FeedItem feedItem;
	
	public UserInfoSiteLabelClickListener(WeShopUserInfoView userInfoView,FeedItem feedItem){
		this.userInfoView = userInfoView;
		this.feedItem = feedItem;
	}
	@Override
	public final void onClick(View v) {
		// site is read at click time, so a null site throws only when clicked.
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.feedItem.site.url, null);
	}
}
