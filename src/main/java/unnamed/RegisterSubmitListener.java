/*
 * Reads the registration form when the submit view is tapped and, if both user name and password
 * are present, starts RegisterRequestTask on a new thread with the four trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2973380.RegActivity;

final class RegisterSubmitListener implements View.OnClickListener {
    final RegisterFormView form;
    private EditText userNameView;
    private EditText userPwdView;
    private EditText userPhoneView;
    private EditText userEmailView;

    RegisterSubmitListener(RegisterFormView form, RegActivity activity, EditText user_account, EditText user_password, EditText user_phone, EditText user_email) {
        this.form = form;
        this.userNameView = user_account;
        this.userPwdView = user_password;
        this.userPhoneView = user_phone;
        this.userEmailView = user_email;
    }

    @Override
    public final void onClick(View v) {
        // Values are trimmed, so input of only spaces counts as empty; phone and e-mail may be
        // empty and are passed on for the task to drop.
        String username = userNameView.getText().toString().trim();
        String userpwd = userPwdView.getText().toString().trim();
        String userphone = userPhoneView.getText().toString().trim();
        String useremail = userEmailView.getText().toString().trim();

        // An empty user name or password returns silently, with no message shown.
        if (username == null || userpwd == null || username.equals("") || userpwd.equals(""))
            return;
        new Thread(new RegisterRequestTask(this, username, userpwd, userphone, useremail)).start();
        
    }
}
