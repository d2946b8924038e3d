// minimal here; part 03-module-pages owns this class
package cn.zhui.client2973380.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery that steps to its next or previous item when asked, from any thread.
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
