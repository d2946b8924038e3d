/*
 * Loads the view's generated HTML into its web view with network images blocked.
 * ContentShowWebViewClient.onPageFinished turns image loading back on.
 */
package unnamed;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowLoadDataRunnable implements Runnable {
	private ContentShowView view;
	public ContentShowLoadDataRunnable(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			view.webView.getSettings().setBlockNetworkImage(true);
			ApiHelper.log("ZhuiDebug", "ReadyLoadData");
			view.webView.loadDataWithBaseURL("", view.getHtml(),
					"text/html", "utf-8", "");
			ApiHelper.log("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}
}
