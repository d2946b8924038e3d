/*
 * Applies a fetched response to a CListGridView on the UI thread. On a reset it first clears the
 * view's item and row lists, then appends either the response's items or its rows. For page 1 or
 * lower it builds a new adapter bound to the view's list; for later pages it points the existing
 * adapter at the grown list and notifies it. The view's action items are shown when both lists are
 * empty and only stored otherwise. It ends by clearing the refreshing flag, updating the
 * activity's page and dismissing the loading dialog.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGridView;

import java.util.Iterator;

public final class GridListUpdateTask implements Runnable
{
    private CListGridView view;

	public GridListUpdateTask(CListGridView view)
	{
	    this.view = view;
	}
	
	@Override
	public void run() {

        boolean flag;
        if(CListGridView.isReset(view))
        {
            CListGridView.getContentItems(view).clear();
            CListGridView.getContentRows(view).clear();
        }
        flag = false;
        // Checked after the reset clear, so a reset always counts as empty, while appending to
        // existing content only stores the action items.
        if(CListGridView.getContentItems(view).size() <= 0 && CListGridView.getContentRows(view).size() <= 0)
            flag = true;
        if(flag)
        {
            view.showActionItems(CListGridView.getResponse(view).actionItems);
        } else
        {
        	CListGridView.setActionItems(view,CListGridView.getResponse(view).actionItems);
        }
        // Items take precedence: rows are appended only when the response has no items.
        if(CListGridView.getResponse(view).items.size() > 0)
        {
            ContentItem contentitem;
            for(Iterator iterator = CListGridView.getResponse(view).items.iterator(); iterator.hasNext(); CListGridView.getContentItems(view).add(contentitem))
                contentitem = (ContentItem)iterator.next();

            // If the grid holds some other adapter type, the cast throws and the catch skips the
            // notify, but the new data stays in the view's list.
            if(CListGridView.getPage(view) > 1)
            {
                try
                {
                    ActionGridAdapter actiongridadapter = (ActionGridAdapter)CListGridView.getGridView(view).getAdapter();
                    actiongridadapter.items = CListGridView.getContentItems(view) ;
                    actiongridadapter.notifyDataSetChanged();
                }
                catch(Exception exception) { }
            } else
            {
                CListGridView.getGridView(view).setAdapter(new ActionGridAdapter(view,CListGridView.getActivity(view)));
            }
        } else if(CListGridView.getResponse(view).rows.size() > 0)
        {
            ContentRow contentrow;
            for(Iterator iterator1 = CListGridView.getResponse(view).rows.iterator(); iterator1.hasNext(); CListGridView.getContentRows(view).add(contentrow))
                contentrow = (ContentRow)iterator1.next();

            if(CListGridView.getPage(view) > 1)
            {
                try
                {
                    ImageListGridAdapter imagelistgridadapter = (ImageListGridAdapter)CListGridView.getGridView(view).getAdapter();
                    imagelistgridadapter.items = CListGridView.getContentRows(view);
                    imagelistgridadapter.notifyDataSetChanged();
                }
                catch(Exception exception1) { }
            } else
            {
                CListGridView.getGridView(view).setAdapter(new ImageListGridAdapter(view,CListGridView.getActivity(view)));
            }
        }
        // These steps run whether or not the response carried any items or rows.
        CListGridView.setRefreshing(view,false);
        CListGridView.getActivity(view).updatePage(CListGridView.getResponse(view));
        CListGridView.getLoadingDialog(view).dismiss();
    
	}
}
