/*
 * Starts loading the next page when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListFullView;

public final class ListScrollListener implements ScrollListener {
	private CListFullView listView;

	public ListScrollListener(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Acts only when the list overflows and its last item is visible. E.g. items 15 to 19 of
		// 20 visible give 15 + 5 == 20.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount))
			if (firstVisibleItem != CListFullView.getLastIndex(this.listView)) {
				CListFullView.setLastIndex(this.listView, firstVisibleItem);

				if ((CListFullView.getCurrentPage(this.listView) < CListFullView.getTotalPages(this.listView))
						&& (!CListFullView.isLoadingMore(this.listView))) {
					// The reset flag is cleared so ListUpdateTask appends the new page instead of
					// clearing the lists.
					CListFullView.setReset(this.listView, false);
					CListFullView.startLoadingMore(this.listView);
					CListFullView.getFooterView(this.listView).setVisibility(View.VISIBLE);
					new Thread(CListFullView.getLoadTask(this.listView)).start();
				}
			}
	}
}
