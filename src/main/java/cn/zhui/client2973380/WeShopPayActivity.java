package cn.zhui.client2973380;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import unnamed.ApiHelper;
import unnamed.ApkDownloadHandler;
import unnamed.AskPaidRunnable;
import unnamed.DismissListener;
import unnamed.DownloadStarter;
import unnamed.PayMethod;
import unnamed.PayMethodAdapter;
import unnamed.PayResponse;
import unnamed.WeShopPayResultHandler;

/**
 * Payment of an order (extras "TID", 0 for the user's latest order waiting for payment; "toUID",
 * the seller; "PayTypeList", the backend's JSON array of {"Name", "Type"}; "ResultCode"): the
 * pay types to choose from. Each asks the backend for its pay data (PayTask), then pays: 1 the
 * Alipay-style payer, 2 the UnionPay-style plug-in, 3 and 4 a web page, 5 the UMS plug-in,
 * downloaded first. After a web page or the UMS plug-in the user is asked whether it is paid.
 */
public class WeShopPayActivity extends BaseActivity {
	/** the PayMethods */
	public ArrayList payMethods = new ArrayList();
	/** bytes of the UMS plug-in downloaded */
	public int downloadedBytes;
	/** length of the UMS plug-in */
	public int downloadLength;
	/** the folder the UMS plug-in is saved in */
	public String downloadFolder;
	private long tid;
	private String tids;
	private long toUid;
	private int resultCode;
	private PayResponse payResponse;
	private ProgressDialog loading;
	private ProgressDialog downloadDialog;
	private AlertDialog downloadOffer;
	private boolean webPayPending;
	private Handler payHandler;
	private Handler downloadHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tid = getIntent().getLongExtra("TID", 0);
		tids = getIntent().getStringExtra("TIDs") == null ? "" : getIntent().getStringExtra("TIDs");
		toUid = getIntent().getLongExtra("toUID", 0);
		resultCode = getIntent().getIntExtra("ResultCode", 0);
		downloadFolder = getFilesDir().getPath();
		payHandler = new WeShopPayResultHandler(this);
		downloadHandler = new ApkDownloadHandler(this, getMainLooper());
		try {
			JSONArray types = new JSONArray(getIntent().getStringExtra("PayTypeList"));
			for (int i = 0; i < types.length(); i++) {
				JSONObject type = types.getJSONObject(i);
				payMethods.add(new PayMethod(this, type.optString("Name"), type.optInt("Type")));
			}
		} catch (Exception e) {
			ApiHelper.logWarning("WeShopPayActivity", "no pay types: " + e);
		}
		showTitle(getString(R.string.pay_title), null);
		View view = getLayoutInflater().inflate(R.layout.ws_pay, null);
		((TextView) view.findViewById(R.id.pay_order)).setText(tid == 0 ? getString(R.string.pay_order_latest)
				: getString(R.string.pay_order, tid));
		((ListView) view.findViewById(R.id.pay_types)).setAdapter(new PayMethodAdapter(this, this));
		showView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// back from the web pay page
		if (webPayPending) {
			webPayPending = false;
			new AskPaidRunnable(this, R.string.pay_confirm).run();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// back from the UMS plug-in
		if (requestCode == 0)
			new AskPaidRunnable(this, R.string.pay_confirm).run();
	}

	/**
	 * Closes the loading dialog.
	 */
	public void hideLoading() {
		if (loading != null)
			loading.dismiss();
	}

	/**
	 * The UMS plug-in is not there: offers to download it.
	 */
	public void showDownloadOffer() {
		downloadOffer.show();
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	/**
	 * Tells the download's progress (0 start, 1 progress, 2 done) to the download dialog.
	 */
	public static void sendDownloadState(WeShopPayActivity activity, int what) {
		activity.downloadHandler.sendEmptyMessage(what);
	}

	public static void sendDownloadState(WeShopPayActivity activity, int what, String error) {
		Message message = activity.downloadHandler.obtainMessage(what);
		message.getData().putString("error", error);
		activity.downloadHandler.sendMessage(message);
	}

	/**
	 * Installs the downloaded plug-in.
	 */
	public static void installPlugin(WeShopPayActivity activity, String path) {
		activity.downloadDialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

	public static void setLoading(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.loading = dialog;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	/**
	 * The offer to download the UMS plug-in, which asks to use the network.
	 */
	public static AlertDialog createDownloadOffer(WeShopPayActivity activity, Context context, String message) {
		return new AlertDialog.Builder(context).setIcon(R.drawable.icon_dialog).setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(R.string.download_ok, new DownloadStarter(activity))
				.setNegativeButton(R.string.download_cancel, new DismissListener(activity)).create();
	}

	public static void setDownloadOffer(WeShopPayActivity activity, AlertDialog offer) {
		activity.downloadOffer = offer;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.downloadDialog = dialog;
	}

	/**
	 * A web pay page is open: once back, the user is asked whether it is paid.
	 */
	public static void setWebPayPending(WeShopPayActivity activity, boolean pending) {
		activity.webPayPending = pending;
	}

	/**
	 * The order paid: the one given, or for none the one the backend chose.
	 */
	public static long getTid(WeShopPayActivity activity) {
		return activity.tid == 0 && activity.payResponse != null ? activity.payResponse.tid : activity.tid;
	}

	/**
	 * Whether the UMS plug-in is downloaded.
	 */
	public static boolean isPluginDownloaded(WeShopPayActivity activity) {
		return new File(activity.downloadFolder, "umspay.apk").exists();
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static int getResultCode(WeShopPayActivity activity) {
		return activity.resultCode;
	}

	/**
	 * Where the Alipay-style payer answers.
	 */
	public static Handler getPayHandler(WeShopPayActivity activity) {
		return activity.payHandler;
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
		return activity.downloadDialog;
	}
}
