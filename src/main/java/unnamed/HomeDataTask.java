package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.main;

/**
 * Fetches the home data and starts the splash image. Without a splash image, or without an
 * answer, it counts the latch down itself; the content load then reports the error.
 */
final class HomeDataTask extends AsyncTask<Object, Object, HomeData> {
	private main activity;

	HomeDataTask(main activity) {
		this.activity = activity;
	}

	@Override
	protected final HomeData doInBackground(Object... params) {
		try {
			return ApiHelper.loadHomeData(activity);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(HomeData data) {
		if (data != null && data.status.success) {
			main.setHomeData(activity, data);
			MyApplication.templateId = data.templateId;
			if (!data.splashInfo.imageUrl.equals("")) {
				new SplashIconLoadTask(activity, activity, (android.widget.ImageView) main.getSplashView(activity),
						data.splashInfo.items).execute(ApiHelper.buildImageUrl(activity, data.splashInfo.imageUrl, 0, 0));
				return;
			}
		}
		main.getLatch().countDown();
	}
}
