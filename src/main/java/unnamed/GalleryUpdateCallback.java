/*
 * Refresh callback that has the gallery's activity redraw its page from the gallery's last fetched
 * data.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGalleryView;

public final class GalleryUpdateCallback implements RefreshCallback {
	private CListGalleryView gallery;
	
	public GalleryUpdateCallback(CListGalleryView galleryView) {
		gallery = galleryView;
	}
	
	@Override
	public final void onRefresh() {
		CListGalleryView.getActivity(gallery).updatePage(CListGalleryView.getData(gallery));
	}

}
