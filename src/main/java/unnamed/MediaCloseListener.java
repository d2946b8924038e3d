/*
 * Closes the media player screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public MediaCloseListener(MediaPlayerActivity mediaplayeractivity) {
		activity = mediaplayeractivity;
	}
	
	public final void onClick(View view) {
		activity.finish();
	}
}
