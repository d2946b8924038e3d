package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a page's background image into its content view.
 */
final class ImageLoadTask3 extends AsyncTask<Object, Object, Bitmap> {
	private Context activity;
	private View view;
	private String url;

	ImageLoadTask3(Context activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Bitmap doInBackground(Object... params) {
		try {
			return HttpClient.loadBitmap(activity, ApiHelper.buildImageUrl(activity, url, 0, 0));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
	}
}
