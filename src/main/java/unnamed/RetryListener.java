package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

/**
 * The UnionPay-style plug-in did not start: asks for the pay data and tries it again.
 */
final class RetryListener implements DialogInterface.OnClickListener {
	private PayTask task;

	RetryListener(PayTask t) {
		task = t;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		WeShopPayActivity.setLoading(task.activity, ProgressDialog.show(task.activity, "",
				task.activity.getString(R.string.dataloading)));
		new PayTask(task.activity, WeShopPayActivity.getTids(task.activity), WeShopPayActivity.getTid(task.activity),
				task.activity, 2).execute();
	}
}
