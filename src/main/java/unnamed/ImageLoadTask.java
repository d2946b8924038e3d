package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2973380.ImageViewerActivity;
import cn.zhui.client2973380.R;

/**
 * Loads the next page of an image source into the viewer (the first after a refresh); a failure
 * is told in a toast and the pictures shown stay.
 */
final class ImageLoadTask extends AsyncTask<Void, Void, ImageSourceInfo> {
	private ImageViewerActivity activity;
	private String sourceId;
	private int page;

	ImageLoadTask(ImageViewerActivity viewerActivity, String id) {
		activity = viewerActivity;
		sourceId = id;
		page = viewerActivity.page + 1;
	}

	@Override
	protected final ImageSourceInfo doInBackground(Void... params) {
		try {
			return ApiHelper.loadImageSource(activity, sourceId, page);
		} catch (Exception e) {
			ApiHelper.logWarning("ImageLoadTask", e.toString());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(ImageSourceInfo info) {
		if (info == null)
			Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_LONG).show();
		else if (!info.status.success)
			Toast.makeText(activity, info.status.message, Toast.LENGTH_LONG).show();
		else
			ImageViewerActivity.showPage(activity, info);
	}
}
