/*
 * Starts payment with the method in the clicked row, reading the order ids from the activity and
 * passing the method's type to a payment request task. Types 1 to 4 start the task straight away:
 * type 1 only when a network connection is found, and types 2 to 4 behind a loading dialog stored
 * on the activity. Type 5 needs the plug-in: it starts the task if the plug-in is present, and
 * otherwise shows the offer to download it. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

final class PayMethodClickListener implements View.OnClickListener {
	private PayMethodAdapter adapter;
	private int position;

	PayMethodClickListener(PayMethodAdapter t, int pos) {
		adapter = t;
		position = pos;
	}

	public final void onClick(View paramView) {
		switch (((PayMethod) adapter.items.get(position)).type) {
		case 1:
			NetworkCheck check = new NetworkCheck(adapter.activity);
			boolean isConnected = check.isConnected();
			// With no connection the click ends here, and no loading dialog was opened.
			if (isConnected) {
				PayTask aliTask = new PayTask(adapter.activity,
						WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity),
						adapter.context, ((PayMethod) adapter.items.get(position)).type);
				aliTask.execute();
			}
			break;
		case 2:
			// PayTask calls hideLoading on the activity once its request returns, for success and
			// failure alike.
			WeShopPayActivity.setLoading(adapter.activity, ProgressDialog.show(
					adapter.activity, "", adapter.activity.getString(R.string.dataloading)));
			PayTask zPayTask = new PayTask(adapter.activity,
					WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity),
					adapter.context, ((PayMethod) adapter.items.get(position)).type);
			zPayTask.execute();
			break;
		case 3:
			WeShopPayActivity.setLoading(adapter.activity, ProgressDialog.show(
					adapter.activity, "", adapter.activity.getString(R.string.line)));
			PayTask kbPayTask = new PayTask(adapter.activity,
					WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity),
					adapter.context, ((PayMethod) adapter.items.get(position)).type);
			kbPayTask.execute();
			break;
		case 4:
			WeShopPayActivity.setLoading(adapter.activity, ProgressDialog.show(
					adapter.activity, "", adapter.activity.getString(R.string.line)));
			PayTask unPayTask = new PayTask(adapter.activity,
					WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity),
					adapter.context, ((PayMethod) adapter.items.get(position)).type);
			unPayTask.execute();
			break;
		case 5:
			String message = adapter.activity.getString(R.string.pay_asknetwork_msg);
			// The download offer is built on every type 5 click, before the plug-in check, so it
			// exists whether or not it ends up shown.
			WeShopPayActivity.setDownloadOffer(adapter.activity, WeShopPayActivity.createDownloadOffer(
					adapter.activity, adapter.activity, message));
			if (WeShopPayActivity.isPluginDownloaded(adapter.activity)) {
				WeShopPayActivity.setLoading(adapter.activity, ProgressDialog
						.show(adapter.activity, "", adapter.activity
								.getString(R.string.dataloading)));
				PayTask payTask = new PayTask(adapter.activity,
						WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity),
						adapter.context, ((PayMethod) adapter.items.get(position)).type);
				payTask.execute();
			} else {
				adapter.activity.showDownloadOffer();
			}
			break;
		}
	}
}
