/*
 * Runnable that sets action type 200009 on the user info view and asks the activity's image loader
 * to load the feed user's avatar into the round image view at a 70 dp square size.
 */
package unnamed;

import cn.zhui.client2973380.component.RoundImageView;
import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息面板的头像加载器
 *
 */
public final class UserInfoAvatarLoader implements Runnable {
	private WeShopUserInfoView userInfoView;
	private FeedItem feedItem;
	private RoundImageView avatarImage;
	
	public UserInfoAvatarLoader(WeShopUserInfoView userInfoView,FeedItem feedItem,RoundImageView avatarImage){
		this.userInfoView = userInfoView;
		this.feedItem = feedItem;
		this.avatarImage = avatarImage;
	}
	@Override
	public final void run() {
		WeShopUserInfoView.setActionType(this.userInfoView, 200009);
		// 70 dp is converted to pixels once for the image URL and again for width and height, so
		// all three sizes match; a null feedItem.user throws NullPointerException.
		WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), ApiHelper.buildImageUrl(WeShopUserInfoView.getActivity(this.userInfoView), this.feedItem.user.avatarUrl, DisplayUtil.dpToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), 0), this.avatarImage, DisplayUtil.dpToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), DisplayUtil.dpToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null,0);
	}
}
