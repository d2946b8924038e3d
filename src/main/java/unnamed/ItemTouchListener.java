package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.R;

/**
 * Marks a list row while it is touched; the touch goes on to the row's click.
 */
final class ItemTouchListener implements View.OnTouchListener {
	private CListAdapter adapter;

	ItemTouchListener(CListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.row_touched));
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.ButtonPressed));
		return false;
	}
}
