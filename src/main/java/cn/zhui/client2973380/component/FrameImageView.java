package cn.zhui.client2973380.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The one picture of a frame section of a module page.
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
