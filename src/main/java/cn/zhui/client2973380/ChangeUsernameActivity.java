/*
 * Shows a ChangeUsernameLayout in the base container and exposes, through static getHandler, a
 * Handler created while the activity is being built.
 */
package cn.zhui.client2973380;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

/**
 * Changes the user name, after the backend checks the password.
 */
public class ChangeUsernameActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showView(new ChangeUsernameLayout(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
