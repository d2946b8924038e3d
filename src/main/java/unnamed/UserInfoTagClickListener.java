/*
 * On click, passes the feed item's tag URL to ActionLauncher.launch together with the user info
 * view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息标签点击监听器
 *
 */
public final class UserInfoTagClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	private FeedItem feedItem;
	
	public UserInfoTagClickListener(WeShopUserInfoView userInfoView,FeedItem feedItem){
		this.userInfoView = userInfoView;
		this.feedItem = feedItem;
	}
	@Override
	public final void onClick(View v) {
		// tag is read at click time, so a null tag throws only when clicked.
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.feedItem.tag.url, null);
	}
}
