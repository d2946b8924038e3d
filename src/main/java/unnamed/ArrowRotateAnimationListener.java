/*
 * Listens to the slide-in animation of the goods preview panel and turns the list view's arrow
 * view to 180 degrees when it starts and to 360 when it ends. The turn only happens on API 11 and
 * above, where setRotation exists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 旋转箭头动画
 * 
 * 
 */
final class ArrowRotateAnimationListener implements
		Animation.AnimationListener {
	private ImagePreviewClickListener parent;

	ArrowRotateAnimationListener(ImagePreviewClickListener parent) {
		this.parent = parent;
	}

	@SuppressLint("NewApi")
	public final void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getArrowView(
					this.parent.adapter.listView).setRotation(360.0F);
		}
	}

	@SuppressLint("NewApi")
	public final void onAnimationRepeat(Animation animation) {
	}

	@SuppressLint("NewApi")
	public final void onAnimationStart(Animation animation) {
		if (Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getArrowView(
					this.parent.adapter.listView).setRotation(180.0F);
		}
	}
}
