package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.R;

/**
 * Highlights an option row while it is pressed; the touch still goes on to its click.
 */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundResource(R.color.tab_selected);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			view.setBackgroundResource(0);
		return false;
	}
}
