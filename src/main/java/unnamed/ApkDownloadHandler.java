/*
 * Turns download-state messages from the plug-in download thread into updates of the activity's
 * progress dialog, on whatever looper it is built with. The message code picks the step: -1 shows
 * an error text and lets the dialog be dismissed, 0 sets a 0–100 scale, 1 sets the percentage, and
 * 2 announces installation and hands the saved file to the installer.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

public final class ApkDownloadHandler extends Handler {
	private WeShopPayActivity activity;

	public ApkDownloadHandler(WeShopPayActivity t, Looper l) {
		super(l);
		activity = t;
	}

	public final void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			String error;
			Bundle bundle;
			Log.i("msg what", String.valueOf(msg.what));
			switch (msg.what) {
			case -1:
				bundle = msg.getData();
				error = bundle.getString("error");
				WeShopPayActivity.getDownloadDialog(activity).setMessage(error);
				WeShopPayActivity.getDownloadDialog(activity).setCancelable(true);
				break;
			case 0:
				WeShopPayActivity.getDownloadDialog(activity).setMax(100);
				break;
			case 1:
				// Percent from the byte counters the download thread keeps on the activity, e.g.
				// 51200 of 204800 bytes gives 100*51200/204800 = 25.
				int progress = (100 * activity.downloadedBytes) / activity.downloadLength;
				WeShopPayActivity.getDownloadDialog(activity).setProgress(progress);
				break;
			case 2:
				WeShopPayActivity.getDownloadDialog(activity).setMessage(
						activity.getResources().getString(
								R.string.web_g_installsetup));
				WeShopPayActivity.installPlugin(activity, activity.downloadFolder + "/umspay.apk");
				break;
			}
		}
		super.handleMessage(msg);
	}
}
