package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2973380.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;

	public DownloadStartListener(main activity) {
		this.activity = activity;
	}

	/**
	 * Asks for confirmation before downloading; only the URL is handed on to the confirm listener.
	 */
	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(activity)
				.setIcon(2130837662)
				.setTitle(2131165224)
				.setMessage(2131165373)
				.setPositiveButton(2131165221,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222,
						new DownloadCancelListener(this)).show();

	}

}
