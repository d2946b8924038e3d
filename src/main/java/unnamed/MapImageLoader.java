package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads a map card's picture: the map around a place at a zoom, with the pin over its middle,
 * where the place is.
 */
public final class MapImageLoader {
	private ImageLoader imageLoader;
	private ImageView photoView;
	private ImageView pinView;

	public MapImageLoader(ImageLoader imageLoader, ImageView photoView, ImageView pinView) {
		this.imageLoader = imageLoader;
		this.photoView = photoView;
		this.pinView = pinView;
	}

	public final void load(Context context, String url, int zoom, Bitmap pin, double latitude, double longitude,
			String format, int flag) {
		pinView.setImageBitmap(pin);
		imageLoader.loadImage(context, url + (url.indexOf('?') < 0 ? "?" : "&") + "Zoom=" + zoom, photoView, null, 0, 0,
				format, flag);
	}
}
