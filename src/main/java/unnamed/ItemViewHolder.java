package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of an action list.
 */
final class ItemViewHolder {
	TextView text;
	ImageView icon;

	ItemViewHolder(ItemListAdapter adapter) {
	}
}
