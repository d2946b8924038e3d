/*
 * Downloads the payment plug-in package on a background thread into the activity's download folder
 * and reports through the activity's download-state messages. It stores the total length and a
 * running byte count on the activity, where the handler reads them to compute the percentage. It
 * sends 0 before the first read, 1 after each chunk, and 2 once both streams are closed; any
 * exception sends -1 with a failure text.
 */
package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	private DownloadStarter starter;

	ApkDownloadThread(DownloadStarter t) {
		starter = t;
	}

	@Override
	public final void run() {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(
					"http://116.228.21.162:9139/umspaysh/upload/QMJF.apk");
			// the plug-in is fetched from the host of the setting ums_host
			url = new URL(starter.activity.getString(R.string.ums_host) + url.getPath());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			is = conn.getInputStream();
			// getContentLength gives -1 when the response carries no length.
			starter.activity.downloadLength = conn.getContentLength();
			File file = new File(starter.activity.downloadFolder + "/umspay.apk");
			fos = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			// Reset before state 0 so a repeated download counts its percentage from zero.
			starter.activity.downloadedBytes = 0;
			WeShopPayActivity.sendDownloadState(starter.activity, 0);
			do {
				int numread = is.read(buf);
				if (numread == -1) {
					break;
				}
				fos.write(buf, 0, numread);
				starter.activity.downloadedBytes += numread;
				WeShopPayActivity.sendDownloadState(starter.activity, 1);
			} while (true);
			// Both streams are closed before state 2, so the file is fully written before the
			// handler passes it to the installer.
			is.close();
			fos.close();
			WeShopPayActivity.sendDownloadState(starter.activity, 2);
		} catch (Exception e) {
			e.printStackTrace();
			// a broken download closes its streams and leaves no part file to be taken for the plug-in
			try {
				if (fos != null)
					fos.close();
				if (is != null)
					is.close();
			} catch (Exception closeError) {
			}
			new File(starter.activity.downloadFolder + "/umspay.apk").delete();
			WeShopPayActivity.sendDownloadState(starter.activity, -1, starter.activity.getString(R.string.web_g_downloadfail));
		}
	}
}
