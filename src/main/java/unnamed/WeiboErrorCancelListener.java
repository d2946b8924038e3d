/*
 * Negative button of the HTML load error dialog; finishes the page view's activity, reached
 * through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * 关于微博加载错误时的取消监听器
 *
 */
final class WeiboErrorCancelListener implements DialogInterface.OnClickListener {
	private WeiboLoadErrorRunnable runnable;
	
	WeiboErrorCancelListener(WeiboLoadErrorRunnable runnable){
		this.runnable = runnable;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(this.runnable.loader.pageView).finish();
	}
}
