/*
 * On reload, calls the page view's static reload with the page view and its own activity.
 */
package unnamed;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * 关于微博详情页的重新加载回调对象
 *
 */
public final class WeiboDetailReloadCallback implements ReloadCallback {
	private WeiboDetailPageView pageView;
	
	public WeiboDetailReloadCallback(WeiboDetailPageView pageView){
		this.pageView = pageView;
	}
	@Override
	public final void onReload() {
		WeiboDetailPageView.reload(this.pageView, WeiboDetailPageView.getActivity(this.pageView));
	}
}
