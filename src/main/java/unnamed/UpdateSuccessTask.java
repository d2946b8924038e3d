/*
 * Offers a newer version in a dialog on the option adapter's activity, showing the given message;
 * confirming download hands the given address on.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;

/**
 * A newer version: its details, and download.
 */
final class UpdateSuccessTask implements Runnable {
	private UpdateCheckTask task;
	private String message;
	private String url;

	UpdateSuccessTask(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		// Cancel has a null listener, so it only closes the dialog; DownloadConfirmListener
		// receives this task and the address.
		new AlertDialog.Builder(task.owner.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.checkupdate)
				.setMessage(message).setPositiveButton(R.string.download_ok, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
