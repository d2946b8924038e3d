package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.ChangeUsernameActivity;
import cn.zhui.client2973380.R;

/**
 * Builds the change-username screen by inflating R.layout.change_username into itself. It wires
 * the save text view to a ChangeUsernameClickListener holding the password and new-name fields,
 * then sets the title from R.string.changeuserusername.
 */
public final class ChangeUsernameLayout extends RelativeLayout {
	/**
	 * ChangeUsernameRunnable reads this through the click listener to reach the handler, the
	 * preferences and finish().
	 */
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameLayout(ChangeUsernameActivity changeusernameactivity, Context context) {
		super(context);
		activity = changeusernameactivity;
		
		this.inflate(context, R.layout.change_username, this);
		
		EditText password = (EditText) findViewById(R.id.pswEditText);
		EditText newUsername = (EditText) findViewById(R.id.uncEditText);
		
		TextView changeButton = (TextView) findViewById(R.id.saveTextView);
		changeButton.setOnClickListener(new ChangeUsernameClickListener(this, changeusernameactivity, password, newUsername));
		
		String title = getResources().getString(R.string.changeuserusername);
		changeusernameactivity.showTitle(title, null);
	}
}
