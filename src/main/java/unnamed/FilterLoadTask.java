package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.component.LayoutRelative;

/**
 * Opens the user's orders of the state the item's parameter names ("FilterType=N", type 232; 0 is
 * all), shown as the favourites list's task shows its list.
 */
public final class FilterLoadTask extends AsyncTask {
	private FavListLoadTask task;

	public FilterLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		task = new FavListLoadTask(context, item, mode, innerItem, layout, layoutParams);
		task.path = "/weshop/order/WsOrderList.";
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
