/*
 * Runs on a worker thread to send the password and the new user name to the server's UserNameEdit
 * page. The reply's message is posted to the activity's handler in both outcomes. On success the
 * returned login string and the new name replace the stored ones and the activity finishes. Any
 * exception is posted as an error.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2973380.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable implements Runnable {
	final ChangeUsernameClickListener owner;
	
	ChangeUsernameRunnable(ChangeUsernameClickListener changeUsernameClickListener) {
		super();
		owner = changeUsernameClickListener;
	}
	
	public final void run() {
		try {
			String password = owner.passwordField.getText().toString();
			String newName = owner.newNameField.getText().toString();
			
			ChangeUsernameActivity parentActivity = owner.parent.activity;
			
			String result = HttpHelper.request(parentActivity, "" + UrlBuilder.getBaseUrl(parentActivity, "") + "/passport/UserNameEdit." + UrlBuilder.pageExtension + "?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newName) + UrlBuilder.getCommonParams(parentActivity), 0, false, true);
			
			// LoginResult is used here because the success path needs its loginStr as well as its
			// status.
			LoginResult changeResult = new LoginResult(result);
			
			ChangeUsernameActivity.getHandler(owner.parent.activity).post(new ShowUsernameMessageRunnable(this, changeResult.status.message));
			
			if (changeResult.status.success) {
				// The new login string replaces the static value in UrlBuilder. It is also
				// persisted under "loginstr" in the "login" preferences, next to the new user
				// name.
				UrlBuilder.loginString = changeResult.loginStr;
				
				SharedPreferences.Editor editor = owner.parent.activity.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr",  changeResult.loginStr);
				editor.putString("username", newName);
				editor.commit();

				owner.parent.activity.finish();
			}
		} catch (Exception exception) {
			ChangeUsernameActivity.getHandler(owner.parent.activity).post(new ShowUsernameErrorRunnable(this, exception));
		}
	}
}
