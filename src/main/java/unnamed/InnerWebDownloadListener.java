/*
 * Asks for confirmation before a download that the inner web view starts, using an alert on the
 * application's current context. OK passes the URL to DownloadConfirmListener, and Cancel goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.webkit.DownloadListener;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebDownloadListener implements DownloadListener {
	public InnerWebDownloadListener(InnerWebView innerWebView1) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimeType, long contentLength) {
		android.app.AlertDialog
				.Builder builder = new android.app.AlertDialog.Builder(MyApplication.currentContext);
		builder.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.title_alert).setMessage(R.string.confirmdownload)
				.setPositiveButton(R.string.btn_alertok, 
						new DownloadConfirmListener(this,url))
				.setNegativeButton(R.string.btn_alertcancel, 
						new DownloadCancelListener(this)).show();

	}
}
