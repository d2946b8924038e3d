/*
 * Positive button of the HTML load error dialog: starts the page's HTML loader on a new thread,
 * then shows the progress dialog that the loader dismisses when its run ends.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * 关于微博加载错误时的重新尝试监听器
 *
 */
final class WeiboErrorRetryListener implements DialogInterface.OnClickListener {
	private WeiboLoadErrorRunnable runnable;
	
	WeiboErrorRetryListener(WeiboLoadErrorRunnable runnable){
		this.runnable = runnable;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getHtmlLoader(this.runnable.loader.pageView)).start();
		WeiboDetailPageView.getProgressDialog(this.runnable.loader.pageView).show();
	}
}
