/*
 * Fetches a bitmap for the url off the UI thread and sets it as the view's background. A failed
 * load leaves the background as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a page's background image into its content view.
 */
final class PageBackgroundLoadTask extends AsyncTask<Object, Object, Bitmap> {
	private Context context;
	private View view;
	private String url;

	PageBackgroundLoadTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Bitmap doInBackground(Object... params) {
		try {
			// Any exception yields null, which onPostExecute ignores.
			return HttpClient.loadBitmap(context, ApiHelper.buildImageUrl(context, url, 0, 0));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
	}
}
