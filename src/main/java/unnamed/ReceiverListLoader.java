/*
 * Fetches the receiver list through ApiClient on the calling thread. A successful response with
 * data replaces the view's cached result and refreshes the list. A failure posts
 * ReceiverListErrorNotifier to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

/**
 * receiver list load task
 */
public final class ReceiverListLoader implements Runnable {
	final WeShopReceiverAddressMgtView view;

	public ReceiverListLoader(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	public final void run() {
		try {
			ReceiverInfoResult result = ApiClient.getReceiverList(
					WeShopReceiverAddressMgtView.getActivity(view));
			if (result.status.success) {
				// Success without data leaves the earlier result and list as they were; exceptions
				// are only printed.
				if (result.hasData) {
					WeShopReceiverAddressMgtView.setReceiverResult(view, result);
					WeShopReceiverAddressMgtView.refreshList(view);
				}
			} else {
				// the alert belongs to the UI thread
				new Handler(Looper.getMainLooper()).post(new ReceiverListErrorNotifier(this, result.status.message));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
