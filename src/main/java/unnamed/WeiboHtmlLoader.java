/*
 * Loads the detail page HTML on a worker thread for the page view's action item, guarded by the
 * page's loading flag. A successful result is shown, a reported failure posts
 * WeiboHtmlPostRunnable, and an exception posts WeiboLoadErrorRunnable with the error dialog. On
 * every path past the guard the flag is cleared and the progress dialog dismissed.
 */
package unnamed;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * 关于微博详情的网页加载器
 *
 */
public final class WeiboHtmlLoader implements Runnable {
	final WeiboDetailPageView pageView;
	
	public WeiboHtmlLoader(WeiboDetailPageView pageView){
		this.pageView = pageView;
	}
	@Override
	public final void run() {
		// A run that finds the flag already set returns at once and leaves the dialog as it is.
		if(!WeiboDetailPageView.isLoading(this.pageView)){
			WeiboDetailPageView.setLoading(this.pageView,true);
			ApiHelper.log("ZhuiDebug", "StartLoadingHtml");
			try{
				// zid, actionId and actionParam come from the page's action item, and the action
				// item itself is passed as well; the other arguments are fixed literals.
				WeiboDetailPageView.setHtmlResult(this.pageView,ApiHelper.loadHtml(WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getActionItem(this.pageView).zid, WeiboDetailPageView.getActionItem(this.pageView).actionId, "", WeiboDetailPageView.getActionItem(this.pageView).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(this.pageView), true));
				ApiHelper.log("ZhuiDebug", "EndLoadingHtml");
				if(!WeiboDetailPageView.getHtmlResult(this.pageView).group.success){
					ActionGroup group = WeiboDetailPageView.getHtmlResult(this.pageView).group;
					// The flag is cleared before the failure is posted, so a retry from the
					// failure screen can start a new load.
					WeiboDetailPageView.setLoading(this.pageView,false);
					WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
					WeiboDetailPageView.getUiHandler(this.pageView).post(new WeiboHtmlPostRunnable(this, group));
				}else{
					WeiboDetailPageView.showHtml(this.pageView, WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getHtmlResult(this.pageView).detail.html);
					// The flag is cleared only after showHtml returns; an exception inside
					// showHtml goes to the catch below.
					WeiboDetailPageView.setLoading(this.pageView,false);
					WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
				}
			}
			catch(Exception e){
				e.printStackTrace();
				// Clearing the flag here lets the retry button in the error dialog start a new
				// run.
				WeiboDetailPageView.setLoading(this.pageView,false);
				WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
				//弹出加载失败的窗口
				WeiboDetailPageView.getUiHandler(this.pageView).post(new WeiboLoadErrorRunnable(this, e));
			}
		}
	}
}
