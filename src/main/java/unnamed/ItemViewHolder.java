package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row, for the list adapters that share this holder; each fills the fields it uses.
 */
final class ItemViewHolder {
	ImageView image;
	TextView title;
	TextView summary;

	ItemViewHolder(BaseAdapter adapter) {
	}
}
