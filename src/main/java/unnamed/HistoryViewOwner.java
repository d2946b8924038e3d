package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * The chat's send button: sends the input's text on a worker thread.
 */
public final class HistoryViewOwner implements View.OnClickListener {
	final WeShopMessageHistroyListView listView;

	public HistoryViewOwner(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void onClick(View v) {
		new Thread(new MessageSendRunnable(this)).start();
	}
}
