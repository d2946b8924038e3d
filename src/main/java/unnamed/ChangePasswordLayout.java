/*
 * Builds the change-password screen by inflating R.layout.change_password into itself. It wires
 * the change text view to a ChangePasswordClickListener that holds both password fields, then sets
 * the activity title from R.string.changeuserpwd.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.ChangePasswordActivity;
import cn.zhui.client2973380.R;

public final class ChangePasswordLayout extends RelativeLayout {
	/**
	 * ChangePasswordRunnable reads this through the click listener to reach the handler, the
	 * preferences and finish().
	 */
	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(ChangePasswordActivity changepasswordactivity, Context context) {
		super(context);
		activity = changepasswordactivity;
		
		this.inflate(context, R.layout.change_password, this);
		
		EditText oldpassword = (EditText) findViewById(R.id.oldPWDEditText);
		EditText newpassword = (EditText) findViewById(R.id.newPWDEditText);
		
		TextView changeButton = (TextView) findViewById(R.id.changePWDTextView);
		changeButton.setOnClickListener(new ChangePasswordClickListener(this, changepasswordactivity, oldpassword, newpassword));
		
		String title = getResources().getString(R.string.changeuserpwd);
		changepasswordactivity.showTitle(title, null);
	}
}
