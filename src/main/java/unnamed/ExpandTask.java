package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2973380.view.WeShopDetailPageView;

/**
 * Scrolls the page down by params[0] in steps of params[1], 10 ms apart, to bring the opened SKU
 * panel into view; the panel counts as open at the end.
 */
final class ExpandTask extends AsyncTask {
	private WeShopDetailPageView view;

	ExpandTask(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		int distance = (Integer) params[0];
		int step = (Integer) params[1];
		for (int done = 0; done < distance; done += step) {
			publishProgress(Math.min(step, distance - done));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		WeShopDetailPageView.scrollPage(view, (Integer) values[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopDetailPageView.setSkuPanelHidden(view, false);
	}
}
