/*
 * Reload callback that delegates to CListGridView.reload for the view it was built with.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGridView;

public final class ViewRetryCallback implements ReloadCallback
{
    private CListGridView view;
	
	public ViewRetryCallback(CListGridView c)
	{
	    view = c;
	}
	
	@Override
	public final void onReload()
	{
		CListGridView.reload(view);
	}
}
