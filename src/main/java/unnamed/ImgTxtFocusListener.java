/*
 * Switches the "mText" label of a focused image-text button to red, and back to black when focus
 * moves away.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ImgTxtButton;

public final class ImgTxtFocusListener implements View.OnFocusChangeListener {
	public ImgTxtFocusListener(ImgTxtButton imgTxtButton) {
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// A TextView tagged "mText" must exist under the view, or the lookup yields null and
		// setting the color fails.
		if (hasFocus) {
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources()
					.getColor(R.color.red));
		} else {
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources()
					.getColor(R.color.black));
		}
	}
}
