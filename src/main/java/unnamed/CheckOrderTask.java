/*
 * Asks the server, off the UI thread, whether the current order has been paid, and posts the
 * outcome to the activity's pay handler so the UI work runs there. A successful answer that says
 * paid posts the paid step with the owning dialog. Any other answer posts the check-failed step,
 * and an exception asks the user again with a connection error.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

final class CheckOrderTask implements Runnable {
	final PayConfirmListener owner;
	final DialogInterface dialog;

	CheckOrderTask(PayConfirmListener t, DialogInterface dia) {
		owner = t;
		dialog = dia;
	}

	public final void run() {
		try {
			WeShopPayActivity context = owner.activity;
			long oid = WeShopPayActivity.getTid(owner.activity);
			String oids = WeShopPayActivity.getTids(owner.activity);
			// The single order id and the id list both go in the query, followed by the shared
			// common parameters.
			String strRequest = UrlBuilder.getBaseUrl(context, "")
					+ "/weshop/order/WsOrderPayCheck."
					+ UrlBuilder.pageExtension + "?TID=" + oid
					+ "&TIDs=" + oids
					+ UrlBuilder.getCommonParams(context);
			String strResponse = HttpClient.request(context, strRequest, 0, true,
					false);
			ParsedResponse resp = new ParsedResponse(strResponse);
			if (resp.status.success && resp.paid) {
				WeShopPayActivity.getPayHandler(owner.activity).post(
						new OrderPaidRunnable(this));
			} else {
				WeShopPayActivity.getPayHandler(owner.activity).post(
						new OrderCheckFailedRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// no answer: the user is told and asked again
			WeShopPayActivity.getPayHandler(owner.activity).post(new AskPaidRunnable(owner.activity, R.string.error_connect));
		}
	}
}
