package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ImgTxtButton;

/**
 * Needs a descendant tagged "mText". A press turns it red and a release turns
 * it black.
 */
public final class ImgTxtTouchListener implements View.OnTouchListener {
	public ImgTxtTouchListener(ImgTxtButton imgTxtButton) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) v
					.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.red));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			((TextView) v
					.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.black));
		}
		// Other actions leave the color as is. Returning false keeps click handling working.
		return false;
	}
}
