package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

/**
 * save button click listener
 */
public final class ReceiverAddSaveClick implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public ReceiverAddSaveClick(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	/**
	 * Checks run in order: region ids, address, receiver name, mobile, postcode. The first failure
	 * shows a short toast and stops. Each field is copied into
	 * ReceiverInfo only after its own check passes, so a later failure leaves earlier fields
	 * already updated.
	 */
	public final void onClick(View v) {
		// An id of 0 means that region level was never chosen.
		if (WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(view).cityId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(view).districtId == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
					R.string.err_receiver_region, Toast.LENGTH_SHORT).show();
		} else {
			if (WeShopReceiverAddressAddView.getAddressView(view).getText().length() == 0) {
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
						R.string.err_receiver_address, Toast.LENGTH_SHORT).show();
			} else {
				// The full address is built by joining province, city, district and address with
				// single spaces. ReceiverDetailResultListener splits the region names back out of
				// it and shows the address from the info itself.
				WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView
						.getAddressView(view).getText().toString();
				if (WeShopReceiverAddressAddView.getReceiverNameView(view).getText().length() == 0) {
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
							R.string.err_receiver_receiver, Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView
							.getReceiverNameView(view).getText().toString();
					if (WeShopReceiverAddressAddView.getMobileView(view).getText().length() == 0) {
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
								R.string.err_receiver_mobile, Toast.LENGTH_SHORT).show();
					} else {
						WeShopReceiverAddressAddView.getReceiverInfo(view).mobile = WeShopReceiverAddressAddView
								.getMobileView(view).getText().toString();
						if (WeShopReceiverAddressAddView.getPostcodeView(view).getText().length() == 0) {
							Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
									R.string.err_receiver_postcode, Toast.LENGTH_SHORT).show();
						} else {
							WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView
									.getPostcodeView(view).getText().toString();
							// cache full address
							WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView
									.getProvinceView(view).getText()
									+ " "
									+ WeShopReceiverAddressAddView.getCityView(view).getText()
									+ " "
									+ WeShopReceiverAddressAddView.getDistrictView(view).getText()
									+ " "
									+ WeShopReceiverAddressAddView.getReceiverInfo(view).address;
							// set default address flag
							WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView
									.isDefaultAddress(view);
							// show progress dialog and save in the background
							view.progressDialog.show();
							// The dialog is shown before the thread starts. ReceiverAddSaveTask
							// dismisses it on every path.
							new Thread(new ReceiverAddSaveTask(this))
									.start();
						}
					}
				}
			}
		}
	}
}
