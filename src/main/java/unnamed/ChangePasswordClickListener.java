/*
 * Click handler for the change-password button. It keeps the layout and both password fields for
 * the worker, and each click starts a new thread running ChangePasswordRunnable.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2973380.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener {
	final ChangePasswordLayout parent;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
	ChangePasswordClickListener(ChangePasswordLayout changePasswordLayout, ChangePasswordActivity changepasswordactivity, EditText oldPasswordText, EditText newPasswordText) {
		super();
		parent = changePasswordLayout;
		oldPasswordField = oldPasswordText;
		newPasswordField = newPasswordText;
	}
	
	public final void onClick(View view) {
		// Each click starts its own thread, so repeated clicks send repeated requests.
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
