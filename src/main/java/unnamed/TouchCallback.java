package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch of the host activity before its views do.
 */
public interface TouchCallback {
	void onTouch(MotionEvent event);
}
