package cn.zhui.client2973380;

import android.os.Bundle;

import unnamed.RegisterFormView;

/**
 * Registers a new account; RESULT_OK once registered and logged in.
 */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showView(new RegisterFormView(this, this));
	}
}
