package unnamed;

import android.content.DialogInterface;

final class GuestDialogCancelListener implements DialogInterface.OnClickListener {
	GuestDialogCancelListener(LogoutClickListener clicker) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
