/*
 * Posted through the form's UI handler when the city list came back without data; it posts
 * NoCityDataMessage to that same handler, which defers the message one more step.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

/**
 * none city data handler
 */
final class NoCityDataHandler implements Runnable {
	final CityListTask task;

	NoCityDataHandler(CityListTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopReceiverAddressAddView.getUiHandler(task.picker.view).post(
				new NoCityDataMessage(this));
	}

}
