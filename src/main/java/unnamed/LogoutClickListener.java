/*
 * Handles taps on the user-info screen's bottom button by opening one of two dialogs, chosen by
 * the login string captured when the listener was built. A non-empty string asks for logout
 * confirmation, handled by LogoutConfirmListener; an empty one offers guest login, registration or
 * a guest account through three separate listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
    final UserInfoView view;
    private String token;

    LogoutClickListener(UserInfoView userInfoView, UserInfoActivity activity, String loginStr) {
        this.view = userInfoView;
        this.token = loginStr;
    }

    @Override
    public final void onClick(View v) {
        // The token is fixed when the listener is built, so a login made later changes this branch
        // only once a new listener is created.
        if (!token.equals("")) {
            // Prompt for logout
            new AlertDialog.Builder(this.view.activity)
                .setIcon(R.drawable.icon2)
                .setTitle(R.string.ads_def_alert)
                .setMessage(R.string.logout_confirm_message)
                .setPositiveButton(R.string.ads_def_action, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.confirm_cancel, new LogoutDialogCancelListener(this)).show();
        } else {
            // Prompt for login or register
            new AlertDialog.Builder(this.view.activity)
                .setIcon(R.drawable.icon2)
                .setTitle(R.string.ads_def_alert)
                .setMessage(this.view.activity.getString(R.string.login_or_register))
                .setPositiveButton(R.string.guest_login, new GuestDialogOkListener(this))
                .setNeutralButton(R.string.register_btn, new GuestDialogNeutralListener(this))
                .setNegativeButton(R.string.guest_account, new GuestDialogCancelListener(this)).show();
        }
    }
}
