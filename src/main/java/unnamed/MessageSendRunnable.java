/*
 * Sends the text in the chat input to the server on a background thread, then posts the outcome to
 * the list view's handler. The request URL joins the base URL, the target's action parameters, the
 * URL-encoded message and the common parameters, and the reply is parsed into a MessageResponse. A
 * failed status posts ShowSendErrorRunnable, and success posts AppendMessageRunnable. A thrown
 * exception posts an error_connect message.
 */
package unnamed;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * 聊天消息发送异步执行逻辑
 * 
 * 
 */
public final class MessageSendRunnable implements Runnable {
	final MessageSendClickListener owner;

	public MessageSendRunnable(MessageSendClickListener owner) {
		this.owner = owner;
	}

	/**
	 * 异步处理逻辑
	 */
	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView
					.getActivity(this.owner.listView);
			String params = WeShopMessageHistroyListView.getTarget(this.owner.listView).actionParam;
			String message = WeShopMessageHistroyListView.getInputView(this.owner.listView).getText();
			// params is placed raw after the question mark, so it has to be in query-string form
			// already.
			String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd."
					+ UrlBuilder.pageExtension + "?" + params + "&Msg="
					+ URLEncoder.encode(message) + UrlBuilder.getCommonParams(activity);
			String sendResult = HttpClient.request(activity, url, 0, true,
					false);
			MessageResponse response = new MessageResponse(sendResult);
			if (!response.result.success) {
				WeShopMessageHistroyListView.getHandler(this.owner.listView).post(
						new ShowSendErrorRunnable(this, response));
			} else {
				WeShopMessageHistroyListView.getHandler(this.owner.listView).post(
						new AppendMessageRunnable(this, response));
			}
		} catch (Exception e) {
			// A thrown exception is printed and an error shown; the input keeps its text.
			e.printStackTrace();
			WeShopMessageHistroyListView.getHandler(this.owner.listView).post(new Runnable() {
				public void run() {
					BaseActivity activity = WeShopMessageHistroyListView.getActivity(owner.listView);
					WeShopMessageHistroyListView.showError(owner.listView, activity, activity.getString(R.string.error_connect));
				}
			});
		}
	} 
}
