package unnamed;

import android.content.Intent;
import android.widget.TextView;

import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

import java.util.ArrayList;

/**
 * receiver add activity result listener
 */
public final class ReceiverAddCityResultHandler implements ActivityResultCallback {
	/**
	 * receiver address add form
	 */
	private WeShopReceiverAddressAddView view;

	public ReceiverAddCityResultHandler(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only a result of 10000 for request 60234 is handled. All other results leave the form
		// unchanged.
		if (requestCode == 60234 && resultCode == 10000) {
			// get city region selection list from activity result
			WeShopReceiverAddressAddView.setRegionList(view, data
					.getParcelableArrayListExtra("preCity"));
			// receiver address info object
			ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(view);
			// region display textview
			TextView txtView;
			// cache region area
			ArrayList regionList = WeShopReceiverAddressAddView.getRegionList(view);
			// The list is ordered province, city, district, and each level is filled only if
			// present. A null or empty list changes nothing. A two-item list sets province and
			// city and clears the district, so ReceiverAddSaveClick rejects it.
			if (regionList != null && regionList.size() > 0) {
				txtView = WeShopReceiverAddressAddView.getProvinceView(view);
				txtView.setText(((RegionItem) regionList.get(0)).name);
				info.provinceId = ((RegionItem) regionList.get(0)).id;
				if (regionList.size() > 1) {
					txtView = WeShopReceiverAddressAddView.getCityView(view);
					txtView.setText(((RegionItem) regionList.get(1)).name);
					info.cityId = ((RegionItem) regionList.get(1)).id;
					if (regionList.size() > 2) {
						txtView = WeShopReceiverAddressAddView.getDistrictView(view);
						txtView.setText(((RegionItem) regionList.get(2)).name);
						info.districtId = ((RegionItem) regionList.get(2)).id;
						// an address's region is its district, as the backend has it
						info.regionId = info.districtId;
					} else {
						WeShopReceiverAddressAddView.getDistrictView(view).setText("");
						info.districtId = 0;
					}
				}
			}
		}
	}

}
