package cn.zhui.client2973380;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * The stored account, with log out (or log in for a guest).
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showView(new UserInfoView(this, this));
	}
}
