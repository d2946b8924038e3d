package cn.zhui.client2973380.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.AlertClickListener;
import unnamed.AlertKeyListener;

/**
 * A result with an action, as an alert over the screen that asked: its status as the title, its
 * message ("ReturnCode") and the action as the button. "UIControl" says what the button does: 0
 * runs the action; otherwise the alert closes in that mode (1, 2, 6: the mode as the result; 7:
 * back to the home; 8: the home reloaded).
 */
public class AlertDialogActivity extends Activity {
	private ActionItem item;
	private int uiControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		uiControl = getIntent().getIntExtra("UIControl", 0);
		new AlertDialog.Builder(this).setIcon(R.drawable.icon_dialog).setTitle(getIntent().getStringExtra("Status"))
				.setMessage(getIntent().getStringExtra("ReturnCode"))
				.setPositiveButton(item.name, new AlertClickListener(this))
				.setOnKeyListener(new AlertKeyListener(this)).show();
	}

	public static boolean closeOnClick(AlertDialogActivity activity) {
		return activity.uiControl != 0;
	}

	public static int clickMode(AlertDialogActivity activity) {
		return activity.uiControl;
	}

	public static ActionItem clickAction(AlertDialogActivity activity) {
		return activity.item;
	}
}
