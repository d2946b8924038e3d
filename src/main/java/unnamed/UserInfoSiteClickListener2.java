package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息地点点击监听器2
 *
 */
public final class UserInfoSiteClickListener2 implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	private FeedItem feedItem;
	
	public UserInfoSiteClickListener2(WeShopUserInfoView userInfoView,FeedItem feedItem){
		this.userInfoView = userInfoView;
		this.feedItem = feedItem;
	}
	@Override
	public final void onClick(View v) {
		// Opens the feed item's site URL; site must be non-null when clicked.
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.feedItem.site.url, null);
	}
}
