package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads remote images into image views off the UI thread and keeps the last ones in memory. A view
 * shows the default image until its own URL arrives; a reused view drops answers for older URLs.
 */
public final class ImageLoader {
	private static final int CACHE_SIZE = 60;

	final Map cache = new LinkedHashMap(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry eldest) {
			return size() > CACHE_SIZE;
		}
	};

	public final void loadImage(Context context, String url, ImageView view, Bitmap defaultImage, int width,
			int height, String format, int flag) {
		view.setTag(url);
		Bitmap cached = (Bitmap) cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (defaultImage != null)
			view.setImageBitmap(defaultImage);
		if (url == null || url.equals(""))
			return;
		new ImageDisplayTask(this, context, view, url).execute();
	}

	public final void loadImage(Context context, String url, ImageView view, int width, int height, String format,
			int flag) {
		loadImage(context, url, view, null, width, height, format, flag);
	}
}
