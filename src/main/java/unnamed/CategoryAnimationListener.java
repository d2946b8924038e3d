/*
 * Tracks the category panel's show animation, keeping the panel's animating and shown flags in
 * step so that show() and hide() ignore calls while it runs.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2973380.view.WeShopShopHomeView;

/**
 * animation event handler
 */
final class CategoryAnimationListener implements Animation.AnimationListener {
	/**
	 * category panel
	 */
	final ShopCategoryPanel panel;

	CategoryAnimationListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
		// Posts a CategoryPanelDelayedTask to run 400 ms after the start, the same length the
		// panel sets on its show animation.
		WeShopShopHomeView.getUiHandler(panel.homeView).postDelayed(
				new CategoryPanelDelayedTask(this), 400L);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		panel.shown = true;
		panel.animating = false;
	}

}
