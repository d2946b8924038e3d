package unnamed;

import android.content.DialogInterface;

final class LogoutDialogCancelListener implements DialogInterface.OnClickListener {
	LogoutDialogCancelListener(LogoutClickListener clicker) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
