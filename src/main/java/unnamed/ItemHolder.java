package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one home cell; for a list row, the choice of action that ran on it.
 */
final class ItemHolder {
	ImageView icon;
	TextView title;
	TextView count;
	ActionChoiceListener entry;

	ItemHolder(ItemAdapter adapter) {
	}

	ItemHolder(ActionChoiceListener entry) {
		this.entry = entry;
	}
}
