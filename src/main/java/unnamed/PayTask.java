/*
 * Runs one payment request for an order in the background, then hands the server's payment data to
 * the matching channel on the UI thread. doInBackground builds the order pay URL and stores the
 * parsed response on the activity. onPostExecute reads that response back and branches on the pay
 * type: an authenticator for 1, a verifier with a retry dialog for 2, a web page for 3 and 4, and
 * the plug-in's start screen for 5. A failed request closes the loading dialog and shows the
 * server's message or a connection error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayTask extends AsyncTask {
	final WeShopPayActivity activity;
	private long orderId;
	private String orderIds;
	private Context context;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] params) {
		return requestPayment();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Boolean resultObj = (Boolean) result;
		if (resultObj.booleanValue()) {
			try {
				ActionItem item = new ActionItem();
				switch (payType) {
				case 1:
					PayAuthenticator authenticator = new PayAuthenticator();
					// The authenticator's boolean becomes 1 or 0. On 1, the current loading dialog
					// is closed and a new one from ApiHelper is stored in its place.
					int ret = ((authenticator.a(
							WeShopPayActivity.getPayResponse(activity).payData,
							WeShopPayActivity.getPayHandler(activity), 1, activity)) ? 1
							: 0);
					if (ret != 0) {
						activity.hideLoading();
						WeShopPayActivity.setLoading(activity, ApiHelper.showProgress(activity,
								null, activity.getString(R.string.dataloading),
								false));
					}
					break;
				case 2:
					activity.hideLoading();
					String paydata = WeShopPayActivity.getPayResponse(activity).payData;
					int zpayResult = PayVerifier.a(activity, null, null, paydata,
							"00");
					// Any non-zero verifier result offers a retry or cancel dialog; zero shows
					// nothing further here.
					if (zpayResult != 0) {
						AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
								activity)
								.setIcon(R.drawable.icon_dialog)
								.setTitle(R.string.app_name)
								.setMessage(R.string.main_pay_failed)
								.setPositiveButton(R.string.main_ok,
										new RetryListener(this))
								.setNegativeButton(R.string.main_cancel,
										new CancelListener(this));
						AlertDialog alert = alertBuilder.create();
						alert.show();
					}
					break;
				case 3:
					activity.hideLoading();
					item.type = 10;
					item.url = WeShopPayActivity.getPayResponse(activity).payData;
					// Types 3 and 4 follow the same steps: the pay data becomes the page address
					// of an action of type 10, and the activity is flagged as awaiting a web
					// payment before the page opens.
					WeShopPayActivity.setWebPayPending(activity, true);
					ActionLauncher.launch(context, item, null);
					break;
				case 4:
					activity.hideLoading();
					item.type = 10;
					item.url = WeShopPayActivity.getPayResponse(activity).payData;
					WeShopPayActivity.setWebPayPending(activity, true);
					ActionLauncher.launch(context, item, null);
					break;
				case 5:
					activity.hideLoading();
					if (WeShopPayActivity.getPayResponse(activity).payData != null) {
						String strXML = WeShopPayActivity.getPayResponse(activity).payData;
						// The data is a |-separated string whose third field must be non-empty,
						// e.g. a|b|c passes with c. A string with fewer than three fields, such as
						// a|b| once split drops its trailing empty field, throws and lands in the
						// catch's failure toast.
						String[] resultData = strXML.split("\\|");
						if (resultData[2].equals("") || resultData[2]==null) {
							Toast.makeText(
									activity,
									activity.getResources()
											.getString(
													R.string.web_g_generateordererror),
									Toast.LENGTH_LONG).show();
						} else {
							Intent uIntent = new Intent(activity,
									Initialize.class);
							// The whole data string, not only the third field, goes to the
							// plug-in's start screen with istest set to 0.
							uIntent.putExtra("xml",
									WeShopPayActivity.getPayResponse(activity).payData);
							uIntent.putExtra("istest", "0");
							activity.startActivityForResult(uIntent,
									0);
						}
					} else {
						Toast.makeText(
								activity,
								activity.getResources().getString(
										R.string.pay_ums_nodata),
								Toast.LENGTH_LONG).show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				Toast.makeText(activity, R.string.uplopayfail,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// a refused or failed request: the loading closes and the reason shows
			activity.hideLoading();
			PayResponse response = WeShopPayActivity.getPayResponse(activity);
			// With no response, or one whose status is marked successful, the generic connection
			// error shows; otherwise the server's own message shows.
			ActionLauncher.showError(activity, response == null || response.status.success ? activity
					.getString(R.string.error_connect) : response.status.message, null);
		}
		super.onPostExecute(resultObj);
	}

	public PayTask(WeShopPayActivity t, String ids, long id, Context context,
			int type) {
		activity = t;
		orderId = id;
		orderIds = ids;
		this.context = context;
		payType = type;
	}

	/**
	 * Returns false when the request throws or the response status is not success. The parsed
	 * response is stored on the activity even when it is unsuccessful, and the failure branch
	 * reads its message from there.
	 */
	private Boolean requestPayment() {
		boolean result = true;
		try {
			String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderPay." + UrlBuilder.pageExtension
					+ "?TID=" + orderId + "&TIDs=" + orderIds + "&PayType="
					+ payType + UrlBuilder.getCommonParams(context);
			String responseString = HttpClient.request(context, url, 0, true, false);
			WeShopPayActivity.setPayResponse(activity, new PayResponse(responseString));
			if (!WeShopPayActivity.getPayResponse(activity).status.success) {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return Boolean.valueOf(result);
	}
}
