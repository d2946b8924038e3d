package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one category of the picture grid.
 */
final class TextGridHolder {
	TextView label;
	ImageView icon;

	TextGridHolder(TextGridAdapter adapter) {
	}
}
