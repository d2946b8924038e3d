package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a category row.
 */
final class ShopGroupViewHolder {
	TextView title;
	ImageView arrow;

	ShopGroupViewHolder(ShopCategoryPanel panel) {
	}
}
