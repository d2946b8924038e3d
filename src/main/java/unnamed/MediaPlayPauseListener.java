/*
 * Toggles playback. If the player is playing, it pauses and shows the play icon; otherwise it
 * starts and shows the pause icon, so the button shows the action the next tap will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.MediaPlayerActivity;
import cn.zhui.client2973380.R;

public final class MediaPlayPauseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public MediaPlayPauseListener(MediaPlayerActivity mediaplayeractivity) {
		activity = mediaplayeractivity;
	}
	
	public final void onClick(View view) {
		if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.icon_play);
			MediaPlayerActivity.getMediaPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.icon_pause);
			MediaPlayerActivity.getMediaPlayer(activity).start();
		}
	}
}
