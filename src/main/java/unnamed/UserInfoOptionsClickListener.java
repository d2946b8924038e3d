/*
 * On click, opens OptionListActivity for a result with request code 60234, marking the intent as
 * extended and as coming from user info, and passes the view's hide-account flag as a boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 用户信息选项点击监听器
 *
 */
public final class UserInfoOptionsClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	
	public UserInfoOptionsClickListener(WeShopUserInfoView userInfoView){
		this.userInfoView = userInfoView;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(this.userInfoView),OptionListActivity.class);
    	intent.putExtra("isExtends",true);
    	intent.putExtra("isFromUserInfo", true);
    	// "1" puts HideAccount true and "0" puts false. Any other value leaves the extra out, and
    	// a null flag throws NullPointerException.
    	if(WeShopUserInfoView.getHideAccountFlag(this.userInfoView).equals("1")){
    		intent.putExtra("HideAccount",true);
    	}else if(WeShopUserInfoView.getHideAccountFlag(this.userInfoView).equals("0")){
    		intent.putExtra("HideAccount",false);
    	}
    	WeShopUserInfoView.getActivity(this.userInfoView).startActivityForResult(intent, 60234);
	}
}
