/*
 * Posted by ReceiverAddSaveTask when adding a new address is refused. It shows the response's
 * status message on the address form, reaching the form through the task's save-click listener.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

/**
 * error notifier
 */
final class ReceiverAddSaveErrorNotifier implements Runnable {
	/**
	 * receiver address add save task
	 */
	private ReceiverAddSaveTask task;
	/**
	 * error response
	 */
	private ReceiverAddResponse response;

	ReceiverAddSaveErrorNotifier(ReceiverAddSaveTask task,
			ReceiverAddResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.saveClick.view,
				WeShopReceiverAddressAddView.getActivity(task.saveClick.view),
				response.status.message);
	}

}
