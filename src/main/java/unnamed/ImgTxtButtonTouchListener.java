/*
 * Gives touch feedback on an image-text button by turning its "mText" label red on press and black
 * on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener implements View.OnTouchListener {
	public ImgTxtButtonTouchListener(ImgTxtButton imgTxtButton) {
		
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.red));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			((TextView) v
					.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.black));
		}
		// Returning false leaves the event to the view's own handling, so clicks still fire.
		// Actions other than down and up leave the color as it was.
		return false;
	}
}
