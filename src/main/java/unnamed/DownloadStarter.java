/*
 * Button handler that starts the plug-in download. It builds a fresh horizontal progress dialog,
 * stores it on the activity where the download handler later finds it, and shows it. It then
 * starts the download thread and dismisses the dialog that offered the download.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

public final class DownloadStarter implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;

	public DownloadStarter(WeShopPayActivity t) {
		activity = t;
	}

	public final void onClick(DialogInterface dialog, int which) {
		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
		WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(
				ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getDownloadDialog(activity).setTitle(
				activity.getResources().getString(R.string.app_name));
		WeShopPayActivity.getDownloadDialog(activity).setMessage(
				activity.getResources().getString(R.string.web_g_waitdownload));
		WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);
		// Stays non-cancellable until a -1 state makes it cancellable.
		WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
		WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
		// Leaves the bar at 1 of its default maximum until the thread reports progress.
		WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.getDownloadDialog(activity).show();
		new ApkDownloadThread(this).start();
		dialog.dismiss();
	}
}
