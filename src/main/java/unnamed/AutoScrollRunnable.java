package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {

	private WeShopDetailPageView view;

	public AutoScrollRunnable(WeShopDetailPageView weshopdetailpageview) {
		view = weshopdetailpageview;
	}

	/**
	 * Loops until interrupted, stepping the gallery every 3 seconds, so it must run on its own
	 * thread. The gallery posts each step to the UI thread.
	 */
	public final void run() {
		do {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException interruptedexception) {
				return;
			}
			// The position is read before the step, so the direction flips on the step taken at an
			// end. With 5 pictures, forward flips when the position read is 4.
			int i = WeShopDetailPageView.getGallery(view).getSelectedItemPosition();
			// Clears the manual scroll flag before each automatic step.
			view.setManualScroll(view, false);
			// Reverse the scroll direction once either end of the gallery is reached.
			if (view.isScrollingBackward(view)) {
				WeShopDetailPageView.getGallery(view).showPrevious();
				if (i <= 0) {
					WeShopDetailPageView.setScrollingBackward(view, !WeShopDetailPageView.isScrollingBackward(view));
				}
			}
			else {
				WeShopDetailPageView.getGallery(view).showNext();
				if (i >= -1 + WeShopDetailPageView.getProductInfo(view).item.pictureUrls.size()) {
					WeShopDetailPageView.setScrollingBackward(view, !WeShopDetailPageView.isScrollingBackward(view));
				}
			}
		} while (true);
	}
}
