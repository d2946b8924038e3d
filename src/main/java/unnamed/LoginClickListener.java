/*
 * Click handler for the login button. It trims both fields and, only when both are non-empty,
 * starts a thread running LoginRunnable with those values; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2973380.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {
	final LoginLayout parent;
	
	private EditText usernameField;
	private EditText passwordField;
	
	LoginClickListener(LoginLayout loginLayout, LoginActivity loginactivity, EditText usernameText, EditText passwordText) {
		super();
		parent = loginLayout;
		usernameField = usernameText;
		passwordField = passwordText;
	}
	
	public final void onClick(View view) {
		// The trimmed values are the ones sent, so leading or trailing spaces never reach the
		// server.
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		
		if (username != null && password != null && !username.equals("") && !password.equals("")) {
			new Thread(new LoginRunnable(this, username, password)).start();
		}
	}
}
