package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one ModuleGridAdapter cell.
 */
final class GridViewHolder {
	ImageView image;
	TextView text;

	GridViewHolder(ModuleGridAdapter adapter) {
	}
}
