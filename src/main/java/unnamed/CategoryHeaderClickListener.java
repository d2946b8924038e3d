package unnamed;

import android.view.View;

/**
 * A tap on the panel's header hides the panel.
 */
final class CategoryHeaderClickListener implements View.OnClickListener {
	private ShopCategoryPanel panel;

	CategoryHeaderClickListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {
		panel.hide();
	}
}
