package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.view.WeShopReceiverAddressDetailView;

/**
 * receiver detail activity result handler
 */
public final class ReceiverDetailResultListener implements
		ActivityResultCallback {
	/**
	 * WeShopReceiverAddressDetailView
	 */
	private WeShopReceiverAddressDetailView view;

	public ReceiverDetailResultListener(
			WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only a saved modification counts: request 60234 with result 10001. fullAddress must
		// split on single spaces into at least four parts, ordered province, city, district,
		// address. Fewer parts throw before the name, mobile and postcode are updated. The street
		// address is shown whole from the info, as it may hold spaces itself.
		if (requestCode == 60234 && resultCode == 10001) {
			// receiver information changed
			// get receiver information from activity result
			ReceiverInfo changedInfo = (ReceiverInfo) data
					.getSerializableExtra("ReceiverInfo");
			// cache receiver info
			WeShopReceiverAddressDetailView.setReceiverInfo(view, changedInfo);
			// split address
			String[] addressSet = changedInfo.fullAddress.split(" ");
			// update address
			WeShopReceiverAddressDetailView.getProvinceView(view).setText(addressSet[0]);
			WeShopReceiverAddressDetailView.getCityView(view).setText(addressSet[1]);
			WeShopReceiverAddressDetailView.getDistrictView(view).setText(addressSet[2]);
			WeShopReceiverAddressDetailView.getAddressView(view).setText(changedInfo.address);
			// update receiver
			WeShopReceiverAddressDetailView.getReceiverNameView(view).setText(
					changedInfo.receiverName);
			// update mobile
			WeShopReceiverAddressDetailView.getMobileView(view).setText(
					changedInfo.mobile);
			// update postcode
			WeShopReceiverAddressDetailView.getPostcodeView(view).setText(
					changedInfo.postCode);
		}
	}
}
