package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.component.LayoutRelative;

/**
 * Opens the favourites list filtered by the item's parameter ("FilterType=N", type 232): the
 * favourites list's task under the name these callers use.
 */
public final class FilterLoadTask extends AsyncTask {
	private FavListLoadTask task;

	public FilterLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		task = new FavListLoadTask(context, item, mode, innerItem, layout, layoutParams);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return task.doInBackground(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		task.onPostExecute(result);
	}
}
