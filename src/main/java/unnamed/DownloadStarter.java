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
		WeShopPayActivity.b(activity, new ProgressDialog(activity));
		WeShopPayActivity.h(activity).setProgressStyle(
				ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.h(activity).setTitle(
				activity.getResources().getString(R.string.app_name));
		WeShopPayActivity.h(activity).setMessage(
				activity.getResources().getString(R.string.web_g_waitdownload));
		WeShopPayActivity.h(activity).setIndeterminate(false);
		WeShopPayActivity.h(activity).setCancelable(false);
		WeShopPayActivity.h(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.h(activity).setProgress(0);
		WeShopPayActivity.h(activity).incrementProgressBy(1);
		WeShopPayActivity.h(activity).show();
		new ApkDownloadThread(this).start();
		dialog.dismiss();
	}
}
