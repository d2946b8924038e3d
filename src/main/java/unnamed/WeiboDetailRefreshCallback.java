/*
 * On refresh, hands the HTML result stored by the page's last HTML load to the activity's
 * applyHtmlResult.
 */
package unnamed;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * 关于微博详情页的刷新回调对象
 *
 */
public final class WeiboDetailRefreshCallback implements RefreshCallback {
	private WeiboDetailPageView pageView;
	
	public WeiboDetailRefreshCallback(WeiboDetailPageView pageView){
		this.pageView = pageView;
	}
	@Override
	public final void onRefresh() {
		WeiboDetailPageView.getActivity(this.pageView).applyHtmlResult(WeiboDetailPageView.getHtmlResult(this.pageView));
	}
}
