package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

final class SearchFailRunnable implements Runnable {

	private SearchTask parent;

	private CommentPageResult result;

	SearchFailRunnable(SearchTask searchtask, CommentPageResult commentpageresult) {
		super();
		parent = searchtask;
		result = commentpageresult;
	}

	/**
	 * Shows the server's status message after a failed post; the typed text stays in the input.
	 */
	public final void run() {
		WeShopDetailPageView.showToast(parent.parent.view, WeShopDetailPageView.getActivity(parent.parent.view), result.status.message);
	}
}
