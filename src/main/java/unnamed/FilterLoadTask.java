// minimal here; part 04-lists owns this class
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.component.LayoutRelative;

/**
 * Opens the filtered list of an action 232 ("FilterType=N").
 */
public final class FilterLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;

	public FilterLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		context.startActivity(intent);
	}
}
