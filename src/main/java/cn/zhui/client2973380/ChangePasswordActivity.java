/*
 * Shows a ChangePasswordLayout in the base container and exposes, through static getHandler, a
 * Handler created while the activity is being built.
 */
package cn.zhui.client2973380;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/**
 * Changes the password, after the backend checks the current one.
 */
public class ChangePasswordActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showView(new ChangePasswordLayout(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
