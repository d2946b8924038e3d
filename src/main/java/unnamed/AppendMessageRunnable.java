/*
 * Runs on the list view's handler after a send succeeds, and adds the returned message to the end
 * of the shared message list. It parses the stored last send time and the new message's time with
 * the list view's date format, and records the new time as the last send time. If the gap is under
 * twenty minutes it blanks the message's time so the row hides it. It then creates and attaches a
 * MessageAdapter if none exists, or notifies the existing one and scrolls to the last row, and
 * finally empties the input view.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

import java.text.ParseException;

/**
 * 附加一条消息记录到ListView最后
 * 
 * 
 */
final class AppendMessageRunnable implements Runnable {
	private MessageSendRunnable parent;
	private MessageResponse response;

	AppendMessageRunnable(MessageSendRunnable parent, MessageResponse response) {
		this.parent = parent;
		this.response = response;
	}

	public final void run() {
		// Stays 0 when no last send time is stored, so the gap is measured from the epoch and the
		// time stays shown.
		long lastDate = 0l;
		try {
			if (WeShopMessageHistroyListView.getLastSendTime(this.parent.owner.listView) != null
					&& !WeShopMessageHistroyListView.getLastSendTime(this.parent.owner.listView)
							.equals("")) {
				lastDate = WeShopMessageHistroyListView.getDateFormat(
						this.parent.owner.listView).parse(
						WeShopMessageHistroyListView.getLastSendTime(this.parent.owner.listView))
						.getTime();
			}
			long curDate = WeShopMessageHistroyListView
					.getDateFormat(this.parent.owner.listView).parse(
							this.response.message.time).getTime();
			// Example: last 10:00 and new 10:15 gives 15, so the time is blanked; a parse failure
			// skips this and the message is still added with its time.
			long diff_minutes = (curDate - lastDate) / 1000l / 60l;
			// 记录最后发送时间
			WeShopMessageHistroyListView.setLastSendTime(
					this.parent.owner.listView, this.response.message.time);
			if (diff_minutes < 20) {
				this.response.message.time = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(
				this.parent.owner.listView).add(this.response.message);
		if (this.parent.owner.listView.adapter == null) {
			this.parent.owner.listView.adapter = new MessageAdapter(
					this.parent.owner.listView,
					WeShopMessageHistroyListView
							.getActivity(this.parent.owner.listView),
					WeShopMessageHistroyListView.getMessages(
							this.parent.owner.listView));
			WeShopMessageHistroyListView.getListView(
					this.parent.owner.listView).setAdapter(
					this.parent.owner.listView.adapter);
		} else {
			this.parent.owner.listView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(
					this.parent.owner.listView).setSelection(
					WeShopMessageHistroyListView
							.getMessages(this.parent.owner.listView).size() - 1);
		}
		// 清空输入框的内容
		WeShopMessageHistroyListView.getInputView(
				this.parent.owner.listView).setMessage("");
	}
}
