package cn.zhui.client2973380.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * The picture cell of an image grid; a framed one has a thin border around its image.
 */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context, boolean framed) {
		super(context);
		if (framed) {
			setPadding(1, 1, 1, 1);
			setBackgroundColor(0xFFDDDDDD);
		}
	}
}
