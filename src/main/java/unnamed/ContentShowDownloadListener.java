/*
 * Asks the user to confirm before a download that the content web view starts. OK goes to
 * DownloadConfirmListener with the download URL, and Cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.webkit.DownloadListener;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowDownloadListener implements DownloadListener {
	private ContentShowView view;
	public ContentShowDownloadListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimeType, long contentLength) {
		// The dialog is built on MyApplication.currentContext, while the message text is read
		// through the view's context.
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				MyApplication.currentContext);
		builder.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.title_alert)
				.setMessage(view.context.getString(R.string.confirmdownload))
				.setPositiveButton(R.string.btn_alertok,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.btn_alertcancel,
						new DownloadCancelListener(this)).show();

	}
}
