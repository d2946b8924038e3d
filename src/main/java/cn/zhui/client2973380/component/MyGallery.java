package cn.zhui.client2973380.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The sideways gallery of a module page section and of a product's pictures; it steps to its
 * next or previous item when asked, from any thread.
 */
public class MyGallery extends Gallery implements Runnable {
	private int step;

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		step = 1;
		post(this);
	}

	public void showPrevious() {
		step = -1;
		post(this);
	}

	public void run() {
		int position = getSelectedItemPosition() + step;
		if (position >= 0 && position < getCount())
			setSelection(position, true);
	}
}
