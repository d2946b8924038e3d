// minimal here; part 03-module-pages owns this class
package cn.zhui.client2973380.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import unnamed.ApiHelper;

/**
 * A row of small pictures.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, ArrayList urls) {
		removeAllViews();
		int size = (int) (60 * activity.getResources().getDisplayMetrics().density);
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(activity);
			image.setPadding(0, 4, 4, 0);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ApiHelper.buildImageUrl(activity, (String) urls.get(i), size, size),
					image, activity.defaultImage, size, size, null, 0);
		}
	}
}
