/*
 * Caches an option row's label and icon; the constructor ignores its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
	TextView label;
	ImageView icon;

	OptionViewHolder(OptionAdapter adapter) {
	}
}
