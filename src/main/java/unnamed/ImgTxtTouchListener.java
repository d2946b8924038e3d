package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ImgTxtButton;

/**
 * Needs a descendant tagged "mText". Action 0 is down and turns it red. Action 1 is up and turns
 * it black.
 */
public final class ImgTxtTouchListener implements View.OnTouchListener {
	public ImgTxtTouchListener(ImgTxtButton imgTxtButton) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == 0) {
			((TextView) v
					.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.red));
		} else if (event.getAction() == 1) {
			((TextView) v
					.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.black));
		}
		// Other actions leave the color as is. Returning false keeps click handling working.
		return false;
	}
}
