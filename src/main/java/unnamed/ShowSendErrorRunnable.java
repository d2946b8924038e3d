/*
 * Posted by MessageSendRunnable when the server rejects a message; shows the server's status
 * message through showError and leaves the input text in place.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 显示发送消息错误
 * 
 * 
 */
final class ShowSendErrorRunnable implements Runnable {
	private MessageSendRunnable parent;
	private MessageResponse response;

	ShowSendErrorRunnable(MessageSendRunnable parent, MessageResponse response) {
		this.parent = parent;
		this.response = response;
	}

	public final void run() {
		WeShopMessageHistroyListView.showError(this.parent.owner.listView,
				WeShopMessageHistroyListView.getActivity(this.parent.owner.listView),
				this.response.result.message);
	}
}
