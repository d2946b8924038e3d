package unnamed;

import android.view.animation.Animation;

/**
 * The hide animation blocks show and hide while it runs; at its end the panel is hidden.
 */
final class CategoryHideAnimationListener implements Animation.AnimationListener {
	private ShopCategoryPanel panel;

	CategoryHideAnimationListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		panel.shown = false;
		panel.animating = false;
	}
}
