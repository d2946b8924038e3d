package unnamed;

import cn.zhui.client2973380.R;

/**
 * A page of the in-app browser has loaded: its title becomes the activity's title, and forward
 * is shown enabled while there is a page to go forward to.
 */
final class PageFinishedTask implements Runnable {
	private InnerWebViewClient owner;

	PageFinishedTask(InnerWebViewClient client) {
		this.owner = client;
	}

	public final void run() {
		new InnerWebViewTitleListener(owner.webView).onRefresh();
		owner.webView.forward.setImageResource(owner.webView.webView.canGoForward() ? R.drawable.btn_forward
				: R.drawable.btn_forward_disabled);
	}
}
