/*
 * Loads the city list off the UI thread for the receiver address form. A failed status posts
 * CityListErrorNotifier. Success with data opens BaseActivity for a result, passing the list at
 * level 0 and action type 200005. Success without data posts NoCityDataHandler. The form's
 * progress dialog is dismissed on every path, including an exception.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

/**
 * city list load thread
 */
final class CityListTask implements Runnable {
	final ReceiverRegionClickListener picker;

	CityListTask(ReceiverRegionClickListener picker) {
		this.picker = picker;
	}

	public final void run() {
		try {
			// get city data
			CityListResponse result = ApiClient.getCityList(
					WeShopReceiverAddressAddView.getActivity(picker.view), 1);
			// The success flag is checked before hasData, so a failed response never starts the
			// picker.
			if (!result.status.success) {
				// error
				WeShopReceiverAddressAddView.getUiHandler(picker.view).post(
						new CityListErrorNotifier(this, result));
			} else {
				if (result.hasData) {
					// city data received
					// start select city activity for result
					Intent intent = new Intent(
							WeShopReceiverAddressAddView.getActivity(picker.view),
							BaseActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("cityListInfo", result);
					bundle.putInt("level", 0);
					intent.putExtras(bundle);
					ActionItem action = new ActionItem();
					action.type = 200005;
					intent.putExtra("ActionItem", action);
					// Request code 60234 is the one ReceiverAddCityResultHandler matches, with
					// result 10000, when the picked regions come back.
					WeShopReceiverAddressAddView.getActivity(picker.view)
							.startActivityForResult(intent, 60234);
				} else {
					// not receive city data
					WeShopReceiverAddressAddView.getUiHandler(picker.view).post(
							new NoCityDataHandler(this));
				}
			}
			picker.view.progressDialog.dismiss();
		} catch (Exception e) {
			picker.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
