package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.RegActivity;

/**
 * Registration form with user name, password, phone and e-mail fields.
 *
 */
public final class RegisterFormView extends RelativeLayout {
    /**
     * A reference to the outer {@link RegActivity} object.
     */
    final RegActivity activity;

    /**
     * Create a new {@link RegisterFormView} instance.
     *
     * @param aActivity
     * A reference to the {@link RegActivity} object to
     * associate with this instance.
     * @param ctx
     * A reference to the {@link Context} to associate with this
     * instance.
     */
    public RegisterFormView(final RegActivity aActivity, 
    		final Context ctx) {
        super(ctx);

        this.activity = aActivity;
        this.inflate(ctx, R.layout.activity_register_page, this);
        EditText user_account = (EditText) findViewById(R.id.register_user_name);
        EditText user_password = (EditText) findViewById(R.id.register_user_pwd);
        EditText user_phone = (EditText) findViewById(R.id.register_user_phone);
        EditText user_email = (EditText) findViewById(R.id.register_user_tel);
        TextView register_submit = (TextView) findViewById(R.id.register_submit);
        register_submit.setOnClickListener(new RegisterSubmitListener(this, aActivity, user_account, user_password, user_phone, user_email));
        aActivity.showTitle(this.getResources()
                           .getString(R.string.register_title), null);   
    }
}
