/*
 * Positive button of NotifyDialog: stores the notification id and check date under NotifyLastID
 * and NotifyLastCheckDate.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2973380.main;

final class NotifyClickListener implements DialogInterface.OnClickListener {
	private NotifyDialog dialog;

	NotifyClickListener(NotifyDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		main.getSettings(this.dialog.activity).putString("NotifyLastID", this.dialog.notifyId);
		main.getSettings(this.dialog.activity).putString("NotifyLastCheckDate", this.dialog.checkDate);

		// With an empty URL the click only records the notification; otherwise the URL opens
		// through a VIEW intent.
		if (!this.dialog.url.equals("")) {
			Intent localIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(this.dialog.url));
			this.dialog.activity.startActivity(localIntent);
		}
	}
}
