package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a commodity grid cell, kept in the cell's tag.
 */
final class CommodityGridViewHolder {
	ImageView image;
	TextView title;

	CommodityGridViewHolder(CommodityDetailAdapter adapter, byte unused) {
	}
}
