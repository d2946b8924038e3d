package unnamed;

import android.widget.TextView;

/**
 * The view of a sub-category row.
 */
final class ShopItemViewHolder {
	TextView text;

	ShopItemViewHolder(ShopCategoryPanel panel) {
	}
}
