/*
 * doInBackground fetches the bitmap on a worker thread, logging failures and returning null.
 * onPostExecute then runs on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Fetches one image for ImageLoader and shows it if the view still waits for this URL.
 */
final class ImageDisplayTask extends AsyncTask<Object, Object, Bitmap> {
	private ImageLoader loader;
	private Context context;
	private ImageView view;
	private String url;

	ImageDisplayTask(ImageLoader loader, Context context, ImageView view, String url) {
		this.loader = loader;
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Bitmap doInBackground(Object... params) {
		try {
			return HttpClient.loadBitmap(context, url);
		} catch (Exception e) {
			ApiHelper.log("ImageLoader", e.toString());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap == null)
			return;
		loader.cache.put(url, bitmap);
		// ImageLoader retags a reused view with its new URL, so a late answer for an older URL is
		// cached but not shown.
		if (url.equals(view.getTag()))
			view.setImageBitmap(bitmap);
	}
}
