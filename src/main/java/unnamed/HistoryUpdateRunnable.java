/*
 * Merges a freshly loaded page of history into the shared message list and refreshes the view. It
 * walks the page's messages in order and inserts each at index 0, so later items of the page end
 * up higher in the list. firstSendTime tracks the previous message's time, so gaps under twenty
 * minutes blank the time label. An item with id 0 marks that older pages remain and is dropped
 * before the next merge. Page 1 builds a new adapter, while later pages reuse the attached one.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

import java.text.ParseException;

/**
 * 设置更新聊天记录异步执行代码
 * 
 * 
 */
public final class HistoryUpdateRunnable implements Runnable {
	private WeShopMessageHistroyListView listView;

	public HistoryUpdateRunnable(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void run() {
		// A leading item with id 0 is the load-more placeholder added below; it is dropped so the
		// new page goes in above real messages, and a fresh placeholder is added only if still
		// needed.
		if ((WeShopMessageHistroyListView.getMessages(this.listView).size() > 0)
				&& (((MessageItem) WeShopMessageHistroyListView.getMessages(
						this.listView).get(0)).id == 0)) {
			WeShopMessageHistroyListView.getMessages(this.listView).remove(0);
		}
		if (WeShopMessageHistroyListView.getHistory(this.listView).messages
				.size() > 0) {
			// 如果当前页是第一页，那么把第一条消息记录的时间设置为最早和最后发送时间
			if (WeShopMessageHistroyListView.getPage(this.listView) == 1) {
				// On page 1 both times start at the first loaded message's time, so that message's
				// own gap is 0, and with i at 0 on page 1 its time stays shown.
				WeShopMessageHistroyListView.setFirstSendTime(this.listView,
						((MessageItem) WeShopMessageHistroyListView
								.getHistory(this.listView).messages.get(0)).time);
				// 设置最后发送时间
				WeShopMessageHistroyListView.setLastSendTime(this.listView,
						((MessageItem) WeShopMessageHistroyListView
								.getHistory(this.listView).messages.get(0)).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView
					.getHistory(this.listView).messages.size(); i++) {
				MessageItem message = (MessageItem) WeShopMessageHistroyListView
						.getHistory(this.listView).messages.get(i);
				try {
					long lastDate = WeShopMessageHistroyListView
							.getDateFormat(this.listView).parse(
									WeShopMessageHistroyListView
											.getFirstSendTime(this.listView)).getTime();
					long curDate = WeShopMessageHistroyListView
							.getDateFormat(this.listView).parse(
									message.time).getTime();
					// A positive gap needs each message to be older than the one before it.
					// Example: previous 10:30 and current 10:15 gives 15, which blanks the time.
					// On later pages the first message compares against the last message of the
					// previous page. A parse failure skips the blanking, but the message is still
					// inserted.
					long diff_minutes = (lastDate - curDate) / 1000 / 60;
					WeShopMessageHistroyListView.setFirstSendTime(this.listView,
							message.time);
					// 间隔不足20分钟的不显示时间
					if (diff_minutes < 20 && (i > 0 || WeShopMessageHistroyListView.getPage(this.listView) > 1)) {
						message.time = "";
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// 依次加到消息列表最前面
				WeShopMessageHistroyListView.getMessages(this.listView)
						.add(0,
								WeShopMessageHistroyListView
										.getHistory(this.listView).messages.get(i));
			}
			// 如果还有更多记录则增加一个条目
			if (WeShopMessageHistroyListView.getHistory(this.listView).paging.pageCount > WeShopMessageHistroyListView
					.getPage(this.listView)) {
				// Inserted at the top as the placeholder row; getView and the removal above both
				// treat an item with id 0 as that row.
				MessageItem irm = new MessageItem();
				WeShopMessageHistroyListView.getMessages(this.listView)
						.add(0, irm);
			}
			// 如果当前读取的页码大于1，则更新缓存，并通知Adapter数据变化
			if (WeShopMessageHistroyListView.getPage(this.listView) > 1) {
				this.listView.adapter = (MessageAdapter) WeShopMessageHistroyListView
						.getListView(this.listView).getAdapter();
				this.listView.adapter.items = (WeShopMessageHistroyListView
						.getMessages(this.listView));
				this.listView.adapter.notifyDataSetChanged();
				// Selects the position just past the newly inserted messages, so the view stays
				// near the rows the user was reading instead of jumping to the top.
				WeShopMessageHistroyListView.getListView(this.listView)
						.setSelection(
								WeShopMessageHistroyListView
										.getHistory(this.listView).messages
										.size());
			} else {
				// 第一页，则新建
				this.listView.adapter = new MessageAdapter(this.listView,
						WeShopMessageHistroyListView
								.getActivity(this.listView),
						WeShopMessageHistroyListView.getMessages(
								this.listView));
				WeShopMessageHistroyListView.getListView(this.listView)
						.setAdapter(this.listView.adapter);
				// Jumps to the end of the list, where the newest messages sit.
				WeShopMessageHistroyListView.getListView(this.listView)
						.setSelection(this.listView.adapter.getCount());
			}
		}
		// The loading flag is cleared, and page and page count are taken from the server's paging
		// info, which the scroll and retry paths read before the next load.
		WeShopMessageHistroyListView.setLoading(this.listView, false);
		WeShopMessageHistroyListView.setPageCount(this.listView,
				WeShopMessageHistroyListView
						.getHistory(this.listView).paging.pageCount);
		WeShopMessageHistroyListView.setPage(this.listView,
				WeShopMessageHistroyListView
						.getHistory(this.listView).paging.page);
	}
}
