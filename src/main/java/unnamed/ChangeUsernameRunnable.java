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
			
			LoginResult bindResult = new LoginResult(result);
			
			String bindResultCode = bindResult.status.message;
			ChangeUsernameActivity.getHandler(owner.parent.activity).post(new ShowUsernameMessageRunnable(this, bindResultCode));
			
			if (bindResult.status.success) {
				UrlBuilder.loginString = bindResult.loginStr;
				
				SharedPreferences.Editor editor = owner.parent.activity.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr",  bindResult.loginStr);
				editor.putString("username", newName);
				editor.commit();

				owner.parent.activity.finish();
			}
		} catch (Exception exception) {
			ChangeUsernameActivity.getHandler(owner.parent.activity).post(new ShowUsernameErrorRunnable(this, exception));
		}
	}
}
