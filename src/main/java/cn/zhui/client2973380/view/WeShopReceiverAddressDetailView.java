/*
 * Builds a read-only address page whose seven text fields are filled by
 * ReceiverDetailResultListener rather than by this class. The constructor installs that listener
 * as the activity's result callback and then calls it once with the activity's own intent, so the
 * first fill goes through the same path as later activity results. The edit and set-default
 * buttons have their own listeners, which reach the fields, dialog, handler and current address
 * through the static accessors.
 */
package cn.zhui.client2973380.view;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailSetDefaultClick;
import unnamed.ReceiverDetailEditClick;
import unnamed.ReceiverDetailResultListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address (type 200004, extra "ReceiverInfo"): its seven fields, edit, and set as the
 * default.
 */
public class WeShopReceiverAddressDetailView extends ScrollView {
	private BaseActivity activity;
	/**
	 * Null until the listener stores an address with setReceiverInfo.
	 */
	private ReceiverInfo receiverInfo;
	private Dialog progressDialog;
	/**
	 * Bound to the thread that builds the view, so anything posted through getUiHandler runs
	 * there.
	 */
	private Handler uiHandler = new Handler();
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView addressView;
	private TextView receiverNameView;
	private TextView mobileView;
	private TextView postcodeView;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.receiver_address_detail, this);
		provinceView = (TextView) findViewById(R.id.detailProvince);
		cityView = (TextView) findViewById(R.id.detailCity);
		districtView = (TextView) findViewById(R.id.detailDistrict);
		addressView = (TextView) findViewById(R.id.detailAddress);
		receiverNameView = (TextView) findViewById(R.id.detailName);
		mobileView = (TextView) findViewById(R.id.detailMobile);
		postcodeView = (TextView) findViewById(R.id.detailPostcode);
		// Created up front with the activity and handed out by getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		activity.showTitle(activity.getString(R.string.receiver_detail), null);
		findViewById(R.id.detailEdit).setOnClickListener(new ReceiverDetailEditClick(this));
		findViewById(R.id.detailDefault).setOnClickListener(new ReceiverDetailSetDefaultClick(this));
		ReceiverDetailResultListener listener = new ReceiverDetailResultListener(this);
		// The same listener instance handles both the first fill below and any later results.
		activity.resultCallback = listener;
		// the address of the intent fills the fields as an edited one does
		listener.onActivityResult(60234, 10001, activity.getIntent());
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	/**
	 * How the listener records the address it has just shown.
	 */
	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		view.receiverInfo = info;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
		return view.uiHandler;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getReceiverNameView(WeShopReceiverAddressDetailView view) {
		return view.receiverNameView;
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
		return view.mobileView;
	}

	public static TextView getPostcodeView(WeShopReceiverAddressDetailView view) {
		return view.postcodeView;
	}
}
