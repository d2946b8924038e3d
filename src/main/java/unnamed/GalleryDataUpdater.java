/*
 * Merges a freshly fetched page into the gallery's item or row lists and refreshes the adapter. On
 * a reload it clears both lists; otherwise it removes any trailing loading placeholder from each.
 * It then shows the empty state or records the last-page flag. Next it appends the new page's
 * items, or its rows when it has no items, and either updates the current adapter for pages after
 * the first or installs a new one. It reads the result stored with setData, and it ends by
 * refreshing the activity's page and clearing the loading flag.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryDataUpdater implements Runnable {
	private CListGalleryView gallery;
	
	public GalleryDataUpdater(CListGalleryView galleryView) {
		gallery = galleryView;
	}

	@Override
	public final void run() {
		// A reload starts from empty lists, so the fetched page replaces what was shown instead of
		// being appended.
		if (CListGalleryView.isReloading(gallery)) {
			CListGalleryView.getItems(gallery).clear();
			CListGalleryView.getRows(gallery).clear();
		} else {
			// drop the trailing loading placeholder
			if (CListGalleryView.getItems(gallery).size() > 0) {
				if (CListGalleryView.getItems(gallery).get(CListGalleryView.getItems(gallery)
						.size() - 1) instanceof LoadingItem) {
					CListGalleryView.getItems(gallery).remove(CListGalleryView.getItems(gallery).size() - 1);
					// With a page count of one, the adapter gets the trimmed list and is notified
					// at once.
					if (CListGalleryView.getPageCount(gallery) == 1) {
						GalleryImageAdapter adapter =
			                	(GalleryImageAdapter) CListGalleryView.getGallery(gallery).getAdapter();
			                adapter.items = CListGalleryView.getItems(gallery);
			                adapter.notifyDataSetChanged();
					}
				}
			}

			if (CListGalleryView.getRows(gallery).size() > 0) {
				if (CListGalleryView.getRows(gallery).get(CListGalleryView.getRows(gallery)
						.size() - 1) instanceof LoadingTextItem) {
					CListGalleryView.getRows(gallery).remove(CListGalleryView.getRows(gallery).size() - 1);
					if (CListGalleryView.getPageCount(gallery) == 1) {
						GalleryTextAdapter adapter = (GalleryTextAdapter)
								CListGalleryView.getGallery(gallery).getAdapter();
			          	adapter.rows = CListGalleryView.getRows(gallery);
			          	adapter.notifyDataSetChanged();
					}
				}
			}
		}

		// This check runs before the new page is appended, so it sees only what was kept from
		// earlier pages.
		if (CListGalleryView.getItems(gallery).size() <= 0 &&
				CListGalleryView.getRows(gallery).size() <= 0) {
			gallery.showEmpty(CListGalleryView.getData(gallery).lastPage);
		} else {
			CListGalleryView.setLastPage(gallery, CListGalleryView.getData(gallery).lastPage);
		}

		ContentItem item_;
		ContentRow row_;
		Iterator item$iterator;
		Iterator row$iterator;

		if (CListGalleryView.getData(gallery).items.size() > 0) {
			// The loop body only takes the next element; the for-update clause appends it, so
			// every fetched item is added in order.
			for (item$iterator = CListGalleryView.getData(gallery).items.iterator(); item$iterator.hasNext();
					CListGalleryView.getItems(gallery).add(item_)
				)
				item_ = (ContentItem) item$iterator.next();
		          
			int pageSize = CListGalleryView.getData(gallery).paging.pageSize;
			CListGalleryView.getCurrentPage(gallery);
			// Pages after the first reuse the installed adapter; any exception from the cast or
			// the update is swallowed.
			if (CListGalleryView.getCurrentPage(gallery) > 1) {
				try {
					GalleryImageAdapter adapter =
							(GalleryImageAdapter) CListGalleryView.getGallery(gallery).getAdapter();
					adapter.items = CListGalleryView.getItems(gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception e) { }
			} else {
				// On the first page a new adapter is built from the gallery and its activity.
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryImageAdapter
						(gallery, CListGalleryView.getActivity(gallery)));
			}
		} else if (CListGalleryView.getData(gallery).rows.size() > 0) {
			// Rows are read only when the page has no items; as with items, the for-update clause
			// does the appending.
			for (row$iterator = CListGalleryView.getData(gallery).rows.iterator();
					row$iterator.hasNext(); CListGalleryView.getRows(gallery).add(row_)
				)
		          row_ = (ContentRow) row$iterator.next();
			int pageSize = CListGalleryView.getData(gallery).paging.pageSize;
			CListGalleryView.getCurrentPage(gallery);
			if (CListGalleryView.getCurrentPage(gallery) > 1) {
				try {
					GalleryTextAdapter adapter = (GalleryTextAdapter)
							CListGalleryView.getGallery(gallery).getAdapter();
					adapter.rows = CListGalleryView.getRows(gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception e) { }
			} else {
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryTextAdapter
						(gallery, CListGalleryView.getActivity(gallery)));
			}
		}

		CListGalleryView.getActivity(gallery).updatePage(CListGalleryView.getData(gallery));
		// Loading is cleared last, after the page is shown, so the isLoading checks in the
		// selection and scroll handlers let the next fetch start only now.
		CListGalleryView.setLoading(gallery, false);
	}
}
