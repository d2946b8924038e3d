/*
 * Colors an image-text button's label red while the button has focus and black once focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements
		View.OnFocusChangeListener {
	public ImgTxtButtonFocusListener(ImgTxtButton imgTxtButton) {
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// The view must contain a TextView tagged "mText". If it has none, findViewWithTag returns
		// null and the call fails.
		if (hasFocus) {
			((TextView) v
					.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.red));
		} else {
			((TextView) v
					.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.black));
		}
	}
}
