/*
 * Runnable that shows a notification message titled with the app name; the positive button records
 * it and may open its URL.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

public final class NotifyDialog implements Runnable {
	final main activity;
	final String url;
	private String message;
	final String notifyId;
	final String checkDate;

	public NotifyDialog(main activity, String url, String message,
			String notifyId, String checkDate) {
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.notifyId = notifyId;
		this.checkDate = checkDate;
	}

	@Override
	public final void run() {
		String ok = activity.getString(R.string.open);
		String cancel = activity.getString(R.string.cancel);
		// With an empty URL there is nothing to open, so the buttons read ok and delete; their
		// listeners stay the same. The URL must be non-null because equals is called on it.
		if (this.url.equals("")) {
			ok = activity.getString(R.string.ok);
			cancel = activity.getString(R.string.del);
		}

		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
				.setTitle(R.string.app_name).setMessage(this.message)
				.setPositiveButton(ok, new NotifyClickListener(this))
				.setNegativeButton(cancel, new NotifyCancelListener(this))
				.show();
	}
}
