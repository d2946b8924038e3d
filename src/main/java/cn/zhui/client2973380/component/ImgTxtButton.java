package cn.zhui.client2973380.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an icon and a label (the child TextView tagged "mText"), whose label turns red while
 * it is pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
	}
}
