package cn.zhui.client2973380.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.GridItemFocusListener;

/**
 * A grid cell of picture and title; it shows when it has the focus.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnFocusChangeListener(new GridItemFocusListener(this));
	}
}
