package cn.zhui.client2973380.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

/**
 * A module page section that shows its items one at a time, rolling on by itself every few seconds.
 */
public class MyRoller extends AdapterViewFlipper {
	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(4000);
		setAutoStart(true);
	}
}
