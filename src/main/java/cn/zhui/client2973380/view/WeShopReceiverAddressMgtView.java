package cn.zhui.client2973380.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfoResult;
import unnamed.ReceiverListLoader;
import unnamed.ReceiverListSetup;
import unnamed.ReceiverMgtResultListener;

/**
 * The user's receiver addresses (type 210), the default marked: "Use" returns one to the screen
 * that asked for it, "Details" opens it, the add button opens the form. The list loads again when
 * an address was added or made the default.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfoResult receiverResult;
	private Dialog progressDialog;
	private Handler uiHandler = new Handler();
	private View addButton;
	private ListView listView;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.receiver_address_mgt, this);
		addButton = findViewById(R.id.receiverAdd);
		listView = (ListView) findViewById(R.id.receiverList);
	}

	public void setup(BaseActivity activity, ReceiverInfoResult result) {
		this.activity = activity;
		receiverResult = result;
		progressDialog = LoadingDialog.create(activity);
		activity.showTitle(activity.getString(R.string.receiver_list), null);
		activity.resultCallback = new ReceiverMgtResultListener(this);
		new ReceiverListSetup(this).run();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static ReceiverInfoResult getReceiverResult(WeShopReceiverAddressMgtView view) {
		return view.receiverResult;
	}

	public static void setReceiverResult(WeShopReceiverAddressMgtView view, ReceiverInfoResult result) {
		view.receiverResult = result;
	}

	/**
	 * Called from the loader's thread: the list is set up again on the UI thread.
	 */
	public static void refreshList(WeShopReceiverAddressMgtView view) {
		view.uiHandler.post(new ReceiverListSetup(view));
	}

	public static void loadReceivers(WeShopReceiverAddressMgtView view) {
		new Thread(new ReceiverListLoader(view)).start();
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}
}
