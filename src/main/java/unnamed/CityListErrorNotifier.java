/*
 * Runnable posted to the UI handler by CityListTask when the city-list request fails; it shows the
 * response's status message through the address form's showMessage, using the form's activity.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

/**
 * error message runnable
 */
final class CityListErrorNotifier implements Runnable {
	/**
	 * city list task
	 */
	private CityListTask task;
	/**
	 * city list response
	 */
	private CityListResponse result;

	CityListErrorNotifier(CityListTask task, CityListResponse response) {
		this.task = task;
		this.result = response;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.picker.view,
				WeShopReceiverAddressAddView.getActivity(task.picker.view),
				result.status.message);
	}
}
