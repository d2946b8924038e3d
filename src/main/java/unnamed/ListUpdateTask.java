/*
 * Merges the stored response into the list's accumulated data and refreshes the adapter. A
 * response carries content items or content rows, and items win when both are non-empty. A reset
 * clears both accumulators first. Page 1 builds a new ContentListAdapter, while later pages
 * repoint the current adapter at the grown list. It ends by updating the view state and clearing
 * the refreshing flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListFullView;

import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
	private CListFullView listView;

	public ListUpdateTask(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// The footer that ListScrollListener shows during a page load is hidden before merging.
		CListFullView.getFooterView(this.listView).setVisibility(View.GONE);

		// When reset is set, both accumulated lists start empty, so the response replaces earlier
		// data.
		if (CListFullView.isReset(this.listView)) {
			CListFullView.getItemList(this.listView).clear();
			CListFullView.getRowList(this.listView).clear();
		} else {
			// The cast assumes the current adapter is a ContentListAdapter; a different adapter
			// class throws here.
			if ((CListFullView.getItemList(this.listView).size() > 0)
					&& ((CListFullView.getItemList(this.listView).get(CListFullView.getItemList(this.listView).size() - 1) instanceof TextItem))
					&& (CListFullView.getTotalPages(this.listView) == 1)) {
				// With a single page and a trailing TextItem, the adapter is pointed back at the
				// item list and notified before new data arrives.
				ContentListAdapter adapter = (ContentListAdapter) CListFullView.getListView(this.listView).getAdapter();
				adapter.rows = CListFullView.getItemList(this.listView);
				adapter.notifyDataSetChanged();
			}

			if ((CListFullView.getRowList(this.listView).size() > 0)
					&& ((CListFullView.getRowList(this.listView).get(CListFullView.getRowList(this.listView).size() - 1) instanceof ImageItem))
					&& (CListFullView.getTotalPages(this.listView) == 1)) {
				// The same refresh for a single page whose row list ends in an ImageItem.
				ContentListAdapter adapter = (ContentListAdapter) CListFullView.getListView(this.listView).getAdapter();
				adapter.rows = CListFullView.getRowList(this.listView);
				adapter.notifyDataSetChanged();
			}

		}

		// Rows are only used when the response has no items; with neither, the adapter is left
		// unchanged.
		if (CListFullView.getResponse(this.listView).items.size() > 0) {
			for (ContentItem item : (ArrayList<ContentItem>) CListFullView.getResponse(this.listView).items)
				CListFullView.getItemList(this.listView).add(item);

			// E.g. page 2 appends to the existing list and notifies the current adapter, while
			// page 1 builds a new adapter over the whole list. A failure while repointing is
			// caught and the old adapter stays.
			if (CListFullView.getCurrentPage(this.listView) > 1)
				try {
					ContentListAdapter adapter = (ContentListAdapter) CListFullView.getListView(this.listView).getAdapter();
					adapter.rows = CListFullView.getItemList(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				CListFullView.getListView(this.listView).setAdapter(new ContentListAdapter(this.listView, CListFullView.getActivity(this.listView), CListFullView.getSource(this.listView),
						CListFullView.getItemList(this.listView)));

		} else if (CListFullView.getResponse(this.listView).rows.size() > 0) {
			for (ContentRow row : (ArrayList<ContentRow>) CListFullView.getResponse(this.listView).rows) 
				CListFullView.getRowList(this.listView).add(row);

			if (CListFullView.getCurrentPage(this.listView) > 1)
				try {
					ContentListAdapter adapter = (ContentListAdapter) CListFullView.getListView(this.listView).getAdapter();
					adapter.rows = CListFullView.getRowList(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e1) {
				}
			else
				CListFullView.getListView(this.listView).setAdapter(new ContentListAdapter(this.listView, CListFullView.getActivity(this.listView), CListFullView.getSource(this.listView),
						CListFullView.getRowList(this.listView)));

		}

		// Runs after the adapter holds the new data, and refreshing is cleared last.
		CListFullView.updateState(this.listView);

		CListFullView.setRefreshing(this.listView, false);
	}
}
