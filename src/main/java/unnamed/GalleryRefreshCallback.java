/*
 * Reload callback that passes each request on to the gallery view's static reload method.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGalleryView;

public final class GalleryRefreshCallback implements ReloadCallback {
	private CListGalleryView gallery;
	
	public GalleryRefreshCallback(CListGalleryView galleryView) {
		gallery = galleryView;
	}
	
	@Override
	public final void onReload() {
		CListGalleryView.reload(gallery);
	}
}
