/*
 * On click, launches a new ActionItem of type 200009 whose parameter names the feed item's user,
 * using the user info view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户消息点击监听器
 *
 */
public final class UserInfoMessageClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	private FeedItem feedItem;
	
	public UserInfoMessageClickListener(WeShopUserInfoView userInfoView,FeedItem feedItem){
		this.userInfoView = userInfoView;
		this.feedItem = feedItem;
	}
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
    	actionItem.type=200009;
    	// The parameter is "&hpUid=" followed by the user's uid; uid 42 gives "&hpUid=42".
    	actionItem.actionParam = "&hpUid="+this.feedItem.user.uid;
    	ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, null);
	}
}
