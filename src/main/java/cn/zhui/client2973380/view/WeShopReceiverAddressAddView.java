/*
 * Builds the receiver address form as a scroll view. When modifying, it fills the fields from the
 * intent's address; otherwise it starts from an empty ReceiverInfo. The region row and the save
 * button get their own listeners, and the activity's result callback becomes
 * ReceiverAddCityResultHandler. Those handlers reach the fields, the address being built and the
 * region list through the static accessors, which take the view as their first argument.
 */
package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ReceiverRegionClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddCityResultHandler;
import unnamed.ReceiverAddSaveClick;
import unnamed.ReceiverInfo;

/**
 * The receiver address form: a new address (type 211) or, with "IsModify", the "ReceiverInfo" of
 * the intent changed (213). The region is picked level by level; save checks the fields and sends
 * them.
 */
public class WeShopReceiverAddressAddView extends ScrollView {
	/**
	 * Public, and created in the constructor with the activity.
	 */
	public Dialog progressDialog;
	private BaseActivity activity;
	/**
	 * Bound to the thread that builds the view, so anything posted through getUiHandler runs
	 * there.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * The address being edited or built; getReceiverInfo returns this same object.
	 */
	private ReceiverInfo receiverInfo;
	/**
	 * Null until setRegionList is called.
	 */
	private ArrayList regionList;
	/**
	 * Read from the IsModify extra, and false when that extra is absent.
	 */
	private boolean modify;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressView;
	private EditText receiverNameView;
	private EditText mobileView;
	private EditText postcodeView;
	private CheckBox defaultView;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.receiver_address_add, this);
		provinceView = (TextView) findViewById(R.id.receiverProvince);
		cityView = (TextView) findViewById(R.id.receiverCity);
		districtView = (TextView) findViewById(R.id.receiverDistrict);
		addressView = (EditText) findViewById(R.id.receiverAddress);
		receiverNameView = (EditText) findViewById(R.id.receiverName);
		mobileView = (EditText) findViewById(R.id.receiverMobile);
		postcodeView = (EditText) findViewById(R.id.receiverPostcode);
		defaultView = (CheckBox) findViewById(R.id.receiverDefault);
		progressDialog = LoadingDialog.create(activity);
		Intent intent = activity.getIntent();
		modify = intent.getBooleanExtra("IsModify", false);
		// Modify mode needs a ReceiverInfo extra, because the fields below are read from it at
		// once.
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		if (modify) {
			// fullAddress is "province city district address"
			String[] region = receiverInfo.fullAddress.split(" ");
			provinceView.setText(region[0]);
			cityView.setText(region[1]);
			districtView.setText(region[2]);
			addressView.setText(receiverInfo.address);
			receiverNameView.setText(receiverInfo.receiverName);
			mobileView.setText(receiverInfo.mobile);
			postcodeView.setText(receiverInfo.postCode);
			defaultView.setChecked(receiverInfo.isDefault);
		}
		// The title depends only on the mode.
		activity.showTitle(activity.getString(modify ? R.string.receiver_modify : R.string.receiver_new), null);
		findViewById(R.id.receiverRegion).setOnClickListener(new ReceiverRegionClickListener(this));
		findViewById(R.id.receiverSave).setOnClickListener(new ReceiverAddSaveClick(this));
		// Replaces the activity's result callback, so results of activities started from this form
		// reach this form's handler.
		activity.resultCallback = new ReceiverAddCityResultHandler(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
		return view.uiHandler;
	}

	/**
	 * Shows a tip dialog with a single button whose listener is given the view.
	 */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.title_tip).setMessage(message)
				.setPositiveButton(R.string.err_button, new EmptyDialogClickListener(view)).show();
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static void setRegionList(WeShopReceiverAddressAddView view, ArrayList regions) {
		view.regionList = regions;
	}

	public static ArrayList getRegionList(WeShopReceiverAddressAddView view) {
		return view.regionList;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressView(WeShopReceiverAddressAddView view) {
		return view.addressView;
	}

	public static EditText getReceiverNameView(WeShopReceiverAddressAddView view) {
		return view.receiverNameView;
	}

	public static EditText getMobileView(WeShopReceiverAddressAddView view) {
		return view.mobileView;
	}

	public static EditText getPostcodeView(WeShopReceiverAddressAddView view) {
		return view.postcodeView;
	}

	/**
	 * Read live from the checkbox rather than stored in receiverInfo.
	 */
	public static boolean isDefaultAddress(WeShopReceiverAddressAddView view) {
		return view.defaultView.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}
}
