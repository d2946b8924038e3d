/*
 * Opens LoginActivity with the isExtends extra set, reaching the activity through the logout click
 * listener's view.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.LoginActivity;

/**
 * The guest's choice: log in.
 */
final class GuestDialogOkListener implements DialogInterface.OnClickListener {
	private LogoutClickListener clicker;

	GuestDialogOkListener(LogoutClickListener clicker) {
		this.clicker = clicker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(clicker.view.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		clicker.view.activity.startActivity(intent);
		// The current activity finishes right after the start, so pressing back from login does
		// not return to it.
		clicker.view.activity.finish();
	}
}
