package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a commodity grid cell, kept in the cell's tag.
 */
final class ItemViewHolder2 {
	ImageView image;
	TextView title;

	ItemViewHolder2(CommodityDetailAdapter adapter, byte unused) {
	}
}
