/*
 * Starts loading the next page when the grid is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2973380.view.CListGridView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener 
{
	private CListGridView view;
	
	public LoadMoreScrollListener(CListGridView c)
	{
	    view = c;
	}
	
	@Override
	public void onScroll(AbsListView absListView, int i, int j, int k)
	{
		// Triggers when not every item fits (j < k) and the last visible item is the last one (i +
		// j == k), once per first-visible position. e.g. 40 items with 12 visible trigger at
		// position 28, and staying at 28 does not trigger it again.
		if(j<k&&i+j==k&&i!=CListGridView.getLastVisible(view))
    	{    		
    		 CListGridView.setLastVisible(view,i);    		
    		
    		 // Only while pages remain and no load-more is running; reset is cleared so the new
    		 // page is appended.
    		 if(CListGridView.getPage(view)<CListGridView.getPageCount(view)&&!CListGridView.isLoadingMore(view))
        	    {
        	    	
        	    	CListGridView.setReset(view,false);
        	    	CListGridView.prepareLoadMore(view);    	    	
        	        CListGridView.getLoadingDialog(view).show();
        	    	(new Thread(CListGridView.getLoadRunnable(view))).start();
        	    }
        	    
    	}
	
	}

	public final void onScrollStateChanged(AbsListView absListView, int i)
	{
	}
	


}
