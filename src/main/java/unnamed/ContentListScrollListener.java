/*
 * Scroll handler for a CListView that fetches the next page once the last row comes into view.
 * Paging state is read and updated through the view's static accessors, and the fetch runs the
 * view's loader on a new thread with the footer shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListView;

public final class ContentListScrollListener implements ScrollListener {
	private CListView owner;
	
	public ContentListScrollListener(CListView listView) {
		owner = listView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
      // scrolled to the bottom: load the next page if there is one
      if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListView.getLastFirstVisible(this.owner)))
      {
    	  // Recording the first visible index stops repeated scroll callbacks at the same bottom
    	  // position from starting a second load.
    	  CListView.setLastFirstVisible(this.owner, firstVisibleItem);
          if (CListView.getCurrentPage(this.owner) < CListView.getPageCount(this.owner))
          {
        	if (!CListView.isLoading(this.owner)) {
        		CListView.setReload(this.owner, false);

        		CListView.nextPage(this.owner);
        		CListView.getFooterView(this.owner).setVisibility(View.VISIBLE);
        		Thread thread = new Thread(CListView.getLoader(this.owner));
        		thread.start();
        	}
          }
      }
	}
}
