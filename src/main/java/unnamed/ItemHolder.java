package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one home cell.
 */
final class ItemHolder {
	ImageView icon;
	TextView title;
	TextView count;

	ItemHolder(ItemAdapter adapter) {
	}
}
