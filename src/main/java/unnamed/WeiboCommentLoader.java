/*
 * Worker-thread runnable that loads the current tab's page of list data for the page view: tab 1
 * uses the comment page, tab 2 the repost page. The result is stored on the page view. A reported
 * failure posts a failure runnable to the UI handler. Success posts WeiboCommentListUpdater, which
 * merges the items and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * 关于微博评论的加载器
 *
 */
public final class WeiboCommentLoader implements Runnable {
	final WeiboDetailPageView pageView;
	
	public WeiboCommentLoader(WeiboDetailPageView pageView){
		this.pageView = pageView;
	}
	@Override
	public final void run() {
		try{
			// A tab other than 1 or 2 loads nothing, and the check below then reads whatever list
			// result was stored before.
			switch(WeiboDetailPageView.getCurrentTab(this.pageView)){
			case 1:
				WeiboDetailPageView.setListResult(this.pageView,ApiHelper.loadList(WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getListParam(this.pageView), WeiboDetailPageView.getCommentPage(pageView), false));
				break;
			case 2:
				WeiboDetailPageView.setListResult(this.pageView,ApiHelper.loadList(WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getListParam(this.pageView), WeiboDetailPageView.getRepostPage(pageView), false));
				break;
			}
			if(!WeiboDetailPageView.getListResult(this.pageView).group.success){
				ActionGroup group = WeiboDetailPageView.getListResult(this.pageView).group;
				WeiboDetailPageView.getUiHandler(this.pageView).post(new WeiboCommentPostRunnable(this, group));
				// On failure the dialog is dismissed here; on success the updater dismisses it
				// after merging.
				WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
			}else{
				WeiboDetailPageView.getUiHandler(this.pageView).post(new WeiboCommentListUpdater(this));
			}
		}
		catch(Exception e){
			e.printStackTrace();
			// Any exception, such as a null result, is printed and only the dialog is dismissed;
			// nothing is posted to the UI.
			WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
		}
	}
}
