package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 点击重试按钮消息读取
 * 
 * 
 */
final class HistoryLoadMoreClickListener implements View.OnClickListener {
	private MessageAdapter adapter;

	HistoryLoadMoreClickListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// The page is advanced and the flag set before the thread starts, as on the scroll path.
		v.findViewById(R.id.more_text).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.nextPage(this.adapter.listView);
		WeShopMessageHistroyListView.setLoading(this.adapter.listView, true);
		Runnable loadRunnable = WeShopMessageHistroyListView
				.getLoadRunnable(this.adapter.listView);
		new Thread(loadRunnable).start();
	}
}
