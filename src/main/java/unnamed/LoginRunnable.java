/*
 * Logs in on a worker thread. It sends the username and password to the UserLogin page with the
 * common parameters and parses the reply as a LoginResult. On success it stores the login string
 * in UrlBuilder.loginString and in the "login" preferences, together with the username and a blank
 * password, then finishes with RESULT_OK. On failure it posts the result to the activity's
 * handler; on an exception it posts the exception.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2973380.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener owner;

	private String username;
	private String password;
	
	LoginRunnable(LoginClickListener loginclickListener, String un, String pw) {
		super();
		owner = loginclickListener;
		username = un;
		password = pw;
	}
	
	public final void run() {
		try {
			
			LoginActivity activity = owner.parent.activity;
			
			String query = "" + UrlBuilder.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlBuilder.pageExtension + "?u=" + URLEncoder.encode( username) + "&p=" + URLEncoder.encode( password) + UrlBuilder.getCommonParams(activity);
			String result = HttpHelper.request(activity, query, 0, false, true);
			
			LoginResult loginResult = new LoginResult( result);
			
			if (loginResult.status.success) {
				UrlBuilder.loginString = loginResult.loginStr;
				
				SharedPreferences.Editor editor = owner.parent.activity.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr",  loginResult.loginStr);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				
				// setResult must come before finish() for the caller to receive RESULT_OK.
				owner.parent.activity.setResult(Activity.RESULT_OK);
				owner.parent.activity.finish();
			} else {
				LoginActivity.getHandler(owner.parent.activity).post(new ShowLoginMessageRunnable(this, loginResult));
			}
		} catch (Exception exception) {
			LoginActivity.getHandler(owner.parent.activity).post(new ShowLoginErrorRunnable(this, exception));
		}
		
	}
}
