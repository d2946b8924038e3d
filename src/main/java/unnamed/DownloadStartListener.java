/*
 * Handles a WebView download request by asking the user first. A dialog shows the download_confirm
 * message, with an OK button whose listener receives the URL and a cancel button. No download
 * starts in this class.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;

	public DownloadStartListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon_dialog)
				.setTitle(R.string.dialog_error_title)
				.setMessage(R.string.download_confirm)
				.setPositiveButton(R.string.download_ok,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.download_cancel,
						new DownloadCancelListener(this)).show();

	}

}
