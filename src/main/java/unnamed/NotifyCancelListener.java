package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.main;

/**
 * The negative button of a notice: "delete" (a notice without a page) marks it seen, so it does
 * not come again; "cancel" leaves it for the next start.
 */
final class NotifyCancelListener implements DialogInterface.OnClickListener {
	private NotifyDialog dialog;

	NotifyCancelListener(NotifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		if (dialog.url.equals(""))
			main.getSettings(dialog.activity).putString("NotifyLastID", dialog.notifyId);
	}
}
