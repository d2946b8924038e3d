/*
 * Lists the user's unpaid orders and starts paying the one the user taps. request shows a progress
 * dialog and runs PayListTask, which fetches the list when tid is 0 and the pay data of order tid
 * otherwise. Back on the main thread, show either fills the list or hands the pay data to
 * PayAuthenticator with payHandler and code 1. The orders array kept from the list response maps a
 * tapped row back to its TID, and payInfo holds the order string being paid.
 */
package cn.zhui.client2973380;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.PayAuthenticator;
import unnamed.PayCompleteDialogListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.UrlBuilder;

/**
 * The pay list (type 200008): the user's orders waiting for payment. A tapped order is paid
 * through the Alipay-style payer, whose answer PayResultHandler reads; paid, or with nothing to
 * pay, the screen closes with config.resultOk.
 */
public class PaylistActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	public Config config = new Config();
	private PayInfo payInfo = new PayInfo();
	/**
	 * Empty until a list response arrives; it is replaced whole on each list load.
	 */
	private JSONArray orders = new JSONArray();
	private ListView listView;
	private ProgressDialog loading;
	/**
	 * Created in onCreate and passed to PayAuthenticator as the place where the pay result is
	 * delivered.
	 */
	private Handler payHandler;

	public static final class Config {
		public int resultOk = RESULT_OK;
	}

	/** the order string being paid */
	public static final class PayInfo {
		public String orderInfo = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payHandler = new PayResultHandler(this);
		listView = new ListView(this);
		listView.setOnItemClickListener(this);
		showView(listView);
		request(0);
	}

	public static PayInfo getPayInfo(PaylistActivity activity) {
		return activity.payInfo;
	}

	public void hideLoading() {
		if (loading != null)
			loading.dismiss();
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row position indexes orders directly, because the adapter's rows were built from
		// that array in the same order.
		request(orders.optJSONObject(position).optLong("TID"));
	}

	/**
	 * Asks the backend for the list (tid 0) or for the Alipay-style pay data of order tid.
	 */
	private void request(long tid) {
		// Each call replaces loading with a new dialog, and hideLoading dismisses only the latest
		// one.
		loading = ProgressDialog.show(this, null, getString(R.string.dataloading));
		new PayListTask(tid).execute();
	}

	private void show(long tid, String body) {
		try {
			// A non-zero tid means the body is pay data for one order, not the list.
			if (tid != 0) {
				PayResponse response = new PayResponse(body);
				if (!response.status.success) {
					hideLoading();
					ActionLauncher.showError(this, response.status.message, response.status);
					return;
				}
				payInfo.orderInfo = response.payData;
				// If the pay call returns false, the spinner is closed here; if it returns true,
				// the spinner is left open.
				if (!new PayAuthenticator().a(payInfo.orderInfo, payHandler, 1, this))
					hideLoading();
				return;
			}
			hideLoading();
			// In the list case, a null body from a failed request makes parsing throw; the catch
			// then closes the spinner and shows the connection error.
			JSONObject json = new JSONObject(body);
			orders = json.getJSONArray("Orders");
			ArrayList rows = new ArrayList();
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				// Each row combines TID, title, and currency joined directly to total; for
				// example, currency "¥" with total "12.00" gives "¥12.00".
				rows.add(getString(R.string.paylist_row, order.getLong("TID"), order.getString("Title"),
						order.getString("Currency") + order.getString("Total")));
			}
			listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, rows));
			// An empty list brings up a dialog whose OK button goes to PayCompleteDialogListener.
			if (rows.isEmpty())
				new AlertDialog.Builder(this).setIcon(R.drawable.icon_dialog).setTitle(R.string.app_name)
						.setMessage(R.string.paylist_empty)
						.setPositiveButton(R.string.ok, new PayCompleteDialogListener(this)).show();
		} catch (Exception e) {
			hideLoading();
			ActionLauncher.showError(this, getString(R.string.error_connect), null);
		}
	}

	private class PayListTask extends AsyncTask {
		private long tid;

		PayListTask(long tid) {
			this.tid = tid;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// Both endpoints take the same query: TID (0 for the list), PayType=1, and the common
			// parameters.
			String path = tid == 0 ? "/weshop/order/WsOrderPayList." : "/weshop/order/WsOrderPay.";
			try {
				return HttpClient.request(PaylistActivity.this, UrlBuilder.getBaseUrl(PaylistActivity.this, path)
						+ UrlBuilder.pageExtension + "?TID=" + tid + "&PayType=1"
						+ UrlBuilder.getCommonParams(PaylistActivity.this), 0, true, false);
			} catch (Exception e) {
				// Any failure returns null, which show handles through its catch.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Object body) {
			// onPostExecute runs on the main thread, so show can touch the list and the dialogs.
			show(tid, (String) body);
		}
	}
}
