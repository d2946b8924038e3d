/*
 * Click handler for the change-username button. It keeps the layout, the password field and the
 * new-name field, and each click starts a new thread running ChangeUsernameRunnable.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2973380.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements android.view.View.OnClickListener {
	final ChangeUsernameLayout parent;
	final EditText passwordField;
	final EditText newNameField;
	
	ChangeUsernameClickListener(ChangeUsernameLayout changeUsernameLayout, ChangeUsernameActivity changeusernameactivity, EditText passwordText, EditText newNameText) {
		super();
		parent = changeUsernameLayout;
		passwordField = passwordText;
		newNameField = newNameText;
	}
	
	public final void onClick(View view) {
		new Thread(new ChangeUsernameRunnable(this)).start();
	}
}
