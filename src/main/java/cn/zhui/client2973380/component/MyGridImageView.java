// minimal here; part 03-module-pages owns this class
package cn.zhui.client2973380.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell's image.
 */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context, boolean clickable) {
		super(context);
		setClickable(clickable);
	}
}
