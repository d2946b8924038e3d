/*
 * Posted to the UI handler when the HTML load throws. It shows an alert whose message is the
 * exception text. Retry starts the loader again and quit finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * 微博网页加载错误时的执行器
 *
 */
final class WeiboLoadErrorRunnable implements Runnable {
	final WeiboHtmlLoader loader;
	private Exception error;
	
	WeiboLoadErrorRunnable(WeiboHtmlLoader loader,Exception e){
		this.loader = loader;
		this.error = e;
	}
	@Override
	public final void run() {
		try{
			// The builder uses the page view's activity, and both button listeners reach the page
			// through this runnable's loader.
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.pageView))
			.setIcon(R.drawable.icon)
			.setTitle(R.string.weibo_loaderror_str)
		    .setMessage(error.getMessage())
		    .setPositiveButton(R.string.weibo_retry, new WeiboErrorRetryListener(this))//重试操作
		    .setNegativeButton(R.string.weibo_quit,new WeiboErrorCancelListener(this))//取消操作
		    .show();
		}
		catch(Exception _e){
			// An exception while building or showing the dialog is printed and ignored, and the
			// page stays without an error dialog.
			_e.printStackTrace();
		}
	}
}
