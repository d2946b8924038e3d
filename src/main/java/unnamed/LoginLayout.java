/*
 * Builds the login screen by inflating R.layout.login into itself. It wires the login text view to
 * a LoginClickListener holding the username and password fields, then sets the title from
 * R.string.loginpage.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.LoginActivity;
import cn.zhui.client2973380.R;

public final class LoginLayout extends RelativeLayout {
	/**
	 * Reached by LoginRunnable through the click listener, for preferences, the handler, setResult
	 * and finish().
	 */
	final LoginActivity activity;
	
	public LoginLayout(LoginActivity loginactivity, Context context) {
		super(context);
		activity = loginactivity;
		
		this.inflate(context, R.layout.login, this);
		
		EditText username = (EditText) findViewById(R.id.loginUncEditText);
		EditText password = (EditText) findViewById(R.id.loginPswEditText);
		
		TextView loginButton = (TextView) findViewById(R.id.loginNowTextView);
		loginButton.setOnClickListener(new LoginClickListener(this, loginactivity, username, password));
		
		String title = getResources().getString(R.string.loginpage);
		loginactivity.showTitle(title, null);
	}
}
