package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one action cell of the image viewer.
 */
final class ImageViewHolder {
	final ImageAdapter adapter;
	ImageView image;
	TextView label;

	ImageViewHolder(ImageAdapter imageAdapter) {
		adapter = imageAdapter;
	}
}
