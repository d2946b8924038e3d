/*
 * Runnable run off the UI thread that fetches the current page of the list for a CListGridView and
 * stores the response on that view. A reported failure status and a thrown exception both dismiss
 * the loading dialog, clear the refreshing flag and post a task to the view's handler, because
 * dialogs have to be shown from the UI thread.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGridView;

public final class DataFetchTask implements Runnable
{
    final CListGridView view;
    
    public DataFetchTask(CListGridView c)
    {
        view = c;
    }

	@Override
	public void run() {
		// Marked refreshing for the length of the request; both failure paths below clear it
		// again.
		CListGridView.setRefreshing(view,true);
		try {
		    CListGridView.setResponse(view,ApiHelper.fetchList(CListGridView.getActivity(view),
		        CListGridView.getRequest(view),"", CListGridView.getPage(view),0, CListGridView.getFilter(view)));
		        CListGridView.setFetching(view,false);
		    // A failed group is handed to the handler for display. On success, onLoaded is
		    // called.
		    if(!CListGridView.getResponse(view).status.success)
		    {
		        CListGridView.getLoadingDialog(view).dismiss();
		        CListGridView.setRefreshing(view,false);
		        ActionGroup actiongroup = CListGridView.getResponse(view).status;
		        String s = CListGridView.getResponse(view).status.message;
		        ResultPostTask resultpostTask = new ResultPostTask(this,actiongroup,s);
		        CListGridView.getHandler(view).post(resultpostTask);
		    } else
		    {
		    	 CListGridView.onLoaded(view);
		    }
		} catch (Exception exception) {		    
		    CListGridView.getLoadingDialog(view).dismiss();
		    CListGridView.setRefreshing(view,false);		    
		    CListGridView.getHandler(view).post(new GridListErrorDialogTask(this,exception));
		}		
	}

}
