package cn.zhui.client2973380;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Log in with user name and password; RESULT_OK once logged in.
 */
public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showView(new LoginLayout(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
