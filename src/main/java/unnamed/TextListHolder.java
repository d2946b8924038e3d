package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the grid's action list.
 */
final class TextListHolder {
	TextView label;
	ImageView icon;

	TextListHolder(TextListAdapter adapter) {
	}
}
