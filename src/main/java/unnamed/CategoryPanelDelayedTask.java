package unnamed;

import android.view.View;

/**
 * Once the list has slid in, the shaded footer below it shows; a tap there hides the panel.
 */
final class CategoryPanelDelayedTask implements Runnable {
	private CategoryAnimationListener listener;

	CategoryPanelDelayedTask(CategoryAnimationListener listener) {
		this.listener = listener;
	}

	public final void run() {
		listener.panel.footerLayout.setVisibility(View.VISIBLE);
	}
}
