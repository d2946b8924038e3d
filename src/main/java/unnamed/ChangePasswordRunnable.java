/*
 * Runs on a worker thread to send the old and new password to the server's UserPswEdit page and
 * act on the reply. The reply is parsed into a StatusResult, and its message is posted to the
 * activity's handler whether or not the change succeeded. On success the saved password is blanked
 * and the activity finishes. Any exception is posted as an error instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2973380.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
	final ChangePasswordClickListener owner;
	
	ChangePasswordRunnable(ChangePasswordClickListener changePasswordClickListener) {
		super();
		owner = changePasswordClickListener;
	}
	
	public final void run() {
		try {
			String oldPassword = owner.oldPasswordField.getText().toString();
			String newPassword = owner.newPasswordField.getText().toString();
			
			ChangePasswordActivity parentActivity = owner.parent.activity;
			
			// Both passwords are URL-encoded with the platform default charset before being
			// appended as query parameters, followed by the common parameters.
			String result = HttpHelper.request(parentActivity, "" + UrlBuilder.getBaseUrl(parentActivity, "") + "/passport/UserPswEdit." + UrlBuilder.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + UrlBuilder.getCommonParams(parentActivity), 0, false, true);
			
			StatusResult changeResult = new StatusResult(result);
			
			ChangePasswordActivity.getHandler(owner.parent.activity).post(new ShowPasswordMessageRunnable(this, changeResult.status.message));
			
			if (changeResult.status.success) {
				SharedPreferences.Editor editor = owner.parent.activity.getSharedPreferences("login", 0).edit();
				editor.putString("password", "");
				editor.commit();
				
				owner.parent.activity.finish();
			}
		} catch (Exception exception) {
			ChangePasswordActivity.getHandler(owner.parent.activity).post(new ShowPasswordErrorRunnable(this, exception));
		}
	}
}
