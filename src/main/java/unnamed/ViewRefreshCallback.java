/*
 * Refresh callback that passes the view's stored response to its activity's updatePage again,
 * without fetching anything new.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGridView;

public final class ViewRefreshCallback implements RefreshCallback
{
	private CListGridView view;
	
	public ViewRefreshCallback(CListGridView c)
	{
	    view = c;
	}
	
	@Override
	public final void onRefresh()
    {
	    CListGridView.getActivity(view).updatePage(CListGridView.getResponse(view));   	
    }
}
