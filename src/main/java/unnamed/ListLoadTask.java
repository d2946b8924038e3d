/*
 * Fetches the current page of a CListFullView's source with its request params on a worker thread
 * and stores the response on the view. On success it applies the items; on a reported failure it
 * posts a ListTextPoster that shows the status message. An exception posts an ErrorDialogTask
 * instead. The refreshing flag is set at the start and cleared here only on those two failure
 * paths.
 */
package unnamed;

import cn.zhui.client2973380.view.CListFullView;

public final class ListLoadTask implements Runnable {
	final CListFullView listView;

	public ListLoadTask(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {

		CListFullView.setRefreshing(this.listView, true);
		
		ActionGroup result;
		try {
			CListFullView.setResponse(this.listView, ApiHelper.fetchList(CListFullView.getActivity(this.listView), CListFullView.getSource(this.listView),
			    "", CListFullView.getCurrentPage(this.listView), 0, CListFullView.getRequestParams(this.listView)));
			// Pending is cleared as soon as a response arrives, before its status is checked, so a
			// server-reported failure clears it too.
			CListFullView.setPending(this.listView, false);

			if (!CListFullView.getResponse(this.listView).status.success) {
				CListFullView.setRefreshing(this.listView, false);
				result = CListFullView.getResponse(this.listView).status;
				String text = CListFullView.getResponse(this.listView).status.message;
				// UI work goes through the view's handler because this runs on a worker thread.
				CListFullView.getHandler(this.listView).post(new ListTextPoster(this, result, text));
			} else {
				CListFullView.applyItems(this.listView);
			}

		} catch (Exception e) {
			CListFullView.setRefreshing(this.listView, false);
			CListFullView.getHandler(this.listView).post(new ErrorDialogTask(this, e));
		}
	}
}
