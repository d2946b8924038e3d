/*
 * Holds the count in a field and mirrors it into the middle label; taps on the side labels move it
 * by one within 1 and max, and only those taps notify the listener.
 */
package cn.zhui.client2973380.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnCountChangeListener;

/**
 * A count picker: "-", the count, "+"; the count stays between 1 and the maximum.
 */
public class MyRange extends LinearLayout implements View.OnClickListener {
	private TextView minus, countText, plus;
	private int count = 1;
	private int max = 99999;
	private OnCountChangeListener listener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each label is added as it is made, so they read left to right in this order.
		minus = button(context, "-");
		countText = button(context, "1");
		plus = button(context, "+");
	}

	private TextView button(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(0xFF000000);
		view.setTextSize(18);
		view.setPadding(24, 4, 24, 4);
		view.setOnClickListener(this);
		addView(view);
		return view;
	}

	public void onClick(View view) {
		// A tap at a bound, or on the count label itself, returns before the listener is told.
		if (view == minus && count > 1)
			setCount(count - 1);
		else if (view == plus && count < max)
			setCount(count + 1);
		else
			return;
		if (listener != null)
			listener.onCountChanged(count);
	}

	public int getValue() {
		return count;
	}

	public void setCount(int count) {
		// No bounds check and no listener call here.
		this.count = count;
		countText.setText(String.valueOf(count));
	}

	/**
	 * A count above the new maximum comes down to it.
	 */
	public void setMax(int max) {
		this.max = max;
		// The count never drops below 1: with count 5, setMax(3) gives 3, and setMax(0) gives 1.
		if (count > max)
			setCount(Math.max(max, 1));
	}

	public void setOnChange(OnCountChangeListener listener) {
		this.listener = listener;
	}
}
