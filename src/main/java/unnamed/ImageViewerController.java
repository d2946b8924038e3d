package unnamed;

import android.os.Handler;
import android.view.View;

import cn.zhui.client2973380.ImageViewerActivity;

/**
 * The viewer's close and refresh bar. A touch of the pictures hides it; it shows again a while
 * after the last touch.
 */
public final class ImageViewerController implements Runnable {
	private static final long SHOW_DELAY = 3000L;
	private ImageViewerActivity activity;
	private View controls;
	private Handler handler = new Handler();

	public ImageViewerController(ImageViewerActivity viewerActivity, View controlsView) {
		activity = viewerActivity;
		controls = controlsView;
	}

	public final void hideControls() {
		controls.setVisibility(View.GONE);
		handler.removeCallbacks(this);
		handler.postDelayed(this, SHOW_DELAY);
	}

	/**
	 * Loads the source again from its first page.
	 */
	public final void refresh() {
		activity.page = 0;
		new ImageLoadTask(activity, ImageViewerActivity.getSourceId(activity)).execute();
	}

	/**
	 * Shows the bar again.
	 */
	public final void run() {
		controls.setVisibility(View.VISIBLE);
	}
}
