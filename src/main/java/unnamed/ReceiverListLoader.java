package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

/**
 * receiver list load task
 */
public final class ReceiverListLoader implements Runnable {
	private WeShopReceiverAddressMgtView view;

	public ReceiverListLoader(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	/**
	 * A successful response without data keeps the previously cached result. A failure shows the
	 * server message in an alert. Exceptions are only printed.
	 */
	public final void run() {
		try {
			ReceiverInfoResult result = ApiClient.getReceiverList(
					(Context) WeShopReceiverAddressMgtView.getActivity(view));
			if (result.status.success) {
				if (result.hasData) {
					WeShopReceiverAddressMgtView.setReceiverResult(view, result);
					WeShopReceiverAddressMgtView.refreshList(view);
				}
			} else {
				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view)).setIcon(
						R.drawable.ico_tip_warning).setTitle(
						R.string.title_tip).setMessage(result.status.message)
						.setNeutralButton(R.string.err_button,
								new ReceiverListErrorDialogClick(this)).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
