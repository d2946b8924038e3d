/*
 * Relays each scheduled tick by posting a new MediaProgressUpdater to the media activity's
 * handler.
 */
package unnamed;

import cn.zhui.client2973380.MediaPlayerActivity;

final class MediaProgressRunnable implements Runnable {
	final MediaPreparedListener owner;

	MediaProgressRunnable(MediaPreparedListener preparedListener) {
		owner = preparedListener;
	}

	public final void run() {
		MediaPlayerActivity.getHandler(owner.activity).post(new MediaProgressUpdater(this));
	}
}
