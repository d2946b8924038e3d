package unnamed;

import android.view.View;

/**
 * A tap on the panel's footer hides the panel.
 */
final class CategoryFooterClickListener implements View.OnClickListener {
	private ShopCategoryPanel panel;

	CategoryFooterClickListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {
		panel.hide();
	}
}
