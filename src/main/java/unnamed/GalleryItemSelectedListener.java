/*
 * Selection handler that lets the touch layout take touches only while the first entry is
 * selected, and starts loading the next page when the selection reaches the last loaded entry.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2973380.view.CListGalleryView;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	/**
	 * The list result whose item count serves as the page size in the last-entry check.
	 */
	private ListResult dataHolder;
	private CListGalleryView gallery;
	
	public GalleryItemSelectedListener(CListGalleryView galleryView, ListResult data) {
		gallery = galleryView;
		dataHolder = data;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		if (position == 0) {
			CListGalleryView.getActivity(gallery).touchLayout.setTouchable(true);
		} else {
			CListGalleryView.getActivity(gallery).touchLayout.setTouchable(false);
		}

		// reaching the last loaded item starts loading the next page
		if (((dataHolder.items.size() * CListGalleryView.getCurrentPage(gallery)) - 1 == position) &&
				(CListGalleryView.getCurrentPage(gallery) < CListGalleryView.getPageCount(gallery)) && (!CListGalleryView.isLoading(gallery))) {
			
			// E.g. with 10 items per page on page 2 this runs at position 19, if more pages remain
			// and no load is running; the flag is cleared before the page advances and the load
			// starts.
			CListGalleryView.setLastPage(gallery, false);
			CListGalleryView.nextPage(gallery);
    		Thread thread = new Thread(CListGalleryView.getLoadTask(gallery));
    		thread.start();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}
}
