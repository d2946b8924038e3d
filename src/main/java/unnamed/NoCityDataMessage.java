/*
 * Shows the form's load-city error string through showMessage, reaching the form by following the
 * handler, then its task, then the task's picker, back to the view.
 */
package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

/**
 * none city data message
 */
final class NoCityDataMessage implements Runnable {
	private NoCityDataHandler handler;

	NoCityDataMessage(NoCityDataHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(handler.task.picker.view,
				WeShopReceiverAddressAddView.getActivity(handler.task.picker.view),
				handler.task.picker.view.getResources().getString(
						R.string.err_receiver_load_city));
	}
}
