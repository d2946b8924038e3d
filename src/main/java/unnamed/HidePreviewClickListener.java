/*
 * Closes the goods preview by starting a 500 ms slide of the preview panel upward by the screen
 * height, then setting the panel to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 点击隐藏预览
 * 
 * 
 */
final class HidePreviewClickListener implements View.OnClickListener {
	private ImagePreviewClickListener parent;

	HidePreviewClickListener(ImagePreviewClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		TranslateAnimation t = new TranslateAnimation(0, 0, 0,
				this.parent.adapter.activity.screenHeight * -1);
		t.setDuration(500);
		WeShopMessageHistroyListView.getPreviewPanel(
				this.parent.adapter.listView).startAnimation(t);
		// Visibility is set straight after the animation starts, not when it ends.
		WeShopMessageHistroyListView.getPreviewPanel(
				this.parent.adapter.listView).setVisibility(View.GONE);
	}
}
