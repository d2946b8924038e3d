package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * The chat's send button: sends the input's text on a worker thread.
 */
public final class MessageSendClickListener implements View.OnClickListener {
	final WeShopMessageHistroyListView listView;

	public MessageSendClickListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void onClick(View v) {
		new Thread(new MessageSendRunnable(this)).start();
	}
}
