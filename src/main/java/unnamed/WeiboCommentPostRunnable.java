/*
 * Posted to the UI handler when a list load reports failure; shows that load's ActionGroup through
 * the page view's showFailure.
 */
package unnamed;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * 关于微博评论的数据发布器
 *
 */
final class WeiboCommentPostRunnable implements Runnable {
	private WeiboCommentLoader loader;
	private ActionGroup group;
	
	WeiboCommentPostRunnable(WeiboCommentLoader loader,ActionGroup group){
		this.loader = loader;
		this.group = group;
	}
	@Override
	public final void run() {
		this.loader.pageView.showFailure(WeiboDetailPageView.getActivity(loader.pageView), this.group);
	}
}
