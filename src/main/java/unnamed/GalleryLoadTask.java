/*
 * Background fetch of one gallery page. It marks the gallery loading, fetches the current page
 * from the view's source and parameters, and dismisses the progress dialog. It then either hands
 * success to onLoaded or posts a refused or error task to the gallery's handler.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
	final CListGalleryView gallery;
	
	public GalleryLoadTask(CListGalleryView galleryView) {
		gallery = galleryView;
	}
	
	@Override
	public final void run() {
		CListGalleryView.setLoading(gallery, true);
		try {
			CListGalleryView.setData(gallery, ApiHelper.fetchList(CListGalleryView.getActivity(gallery),
					CListGalleryView.getSource(gallery), "", CListGalleryView.getCurrentPage(gallery),
					0, CListGalleryView.getParams(gallery)));
			CListGalleryView.setInitialLoad(gallery, false);

			CListGalleryView.getProgressDialog(gallery).dismiss();
			// On a refused load the loading flag is cleared here, since onLoaded is not reached.
			if (!CListGalleryView.getData(gallery).status.success) {
				CListGalleryView.setLoading(gallery, false);
				final ActionGroup msg = CListGalleryView.getData(gallery).status;
				final String msgtext = CListGalleryView.getData(gallery).status.message;

				gallery.handler.post(new GalleryLoadRefusedTask(this, msg, msgtext));
			} else {
				CListGalleryView.onLoaded(gallery);
			}

		} catch (Exception error) {
			// The exception path also dismisses the dialog and clears loading, so a retry can
			// start another fetch.
			CListGalleryView.getProgressDialog(gallery).dismiss();
			CListGalleryView.setLoading(gallery, false);

			gallery.handler.post(new GalleryLoadErrorTask(this, error));
		}
	}
}
