/*
 * Builds the user-info screen from its layout and the stored login preferences: it sets the title,
 * shows the saved user name and password, and wires the bottom button to LogoutClickListener. The
 * button label and the listener's behaviour both depend on whether a login string is stored at
 * construction time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.UserInfoActivity;

/**
 * This view represents the guts of the "User Info" screen.
 *
 */
public final class UserInfoView extends RelativeLayout {
    /**
     * A reference to the outer {@link UserInfoActivity}.
     */
    final UserInfoActivity activity;

    /**
     * Constructor.
     *
     * @param act
     * The outer {@link UserInfoActivity} to associate with
     * this instance.
     * @param ctx
     * The {@link Context} currently being worked with.
     */
    public UserInfoView(final UserInfoActivity act,
                    final Context ctx) {
        super(ctx);
        this.activity = act;
        // Inflating with this as root attaches the layout directly into this RelativeLayout, so
        // the findViewById calls below search it.
        this.inflate(ctx, R.layout.activity_user_info, this);
        act.showTitle(this.getResources().getString(
                          R.string.user_txt), null);

        final SharedPreferences pre = act.getSharedPreferences(
                "login", Context.MODE_PRIVATE);
        String username = pre.getString("username", "");
        String password = pre.getString("password", "");

        TextView username_txt = (TextView) findViewById(R.id.change_username);
        username_txt.setText(act.getString(R.string.user_name_txt) + "：" + username);

        TextView password_txt = (TextView) findViewById(R.id.change_password);
        // An empty stored password, which RegisterRequestTask writes, is replaced by the not-set
        // label; otherwise the stored value is shown as plain text.
        if (password.equals("")) {
            password = act.getString(R.string.notset_txt);
        }
        password_txt.setText(act.getString(R.string.account_password_txt) + "：" + password);

        TextView logout_btn = (TextView) findViewById(R.id.user_logout);

        final String loginStr = act.getSharedPreferences(
                                      "login",
                                      Context.MODE_PRIVATE)
                                      .getString("loginstr", "");
        // Without a stored login string the button reads as login, and LogoutClickListener then
        // offers login or registration instead of logout.
        if (loginStr.equals("")) {
            logout_btn.setText(this.getResources().getString(
                                  R.string.login_btn));
        }
        logout_btn.setOnClickListener(new LogoutClickListener(this, act, loginStr));
    }
}
