/*
 * Opens RegActivity with the isExtends extra set, then finishes the activity reached through the
 * logout click listener's view.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.RegActivity;

/**
 * The guest's choice: register.
 */
final class GuestDialogNeutralListener implements DialogInterface.OnClickListener {
	private LogoutClickListener clicker;

	GuestDialogNeutralListener(LogoutClickListener clicker) {
		this.clicker = clicker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(clicker.view.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		clicker.view.activity.startActivity(intent);
		// Because the activity finishes after startActivity, pressing back from registration does
		// not return here.
		clicker.view.activity.finish();
	}
}
