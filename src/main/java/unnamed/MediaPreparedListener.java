/*
 * Once the media is prepared, swaps the loading view for the content view and sets the status
 * text. It then starts playback and schedules MediaProgressRunnable once a second, after a
 * one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2973380.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
	public MediaPreparedListener(MediaPlayerActivity mediaplayeractivity) {
		activity = mediaplayeractivity;
	}
	
	public final void onPrepared(MediaPlayer player) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getContentView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getStatusText(activity).setText("film");
		
		player.start();
		// The scheduled task runs on the scheduler's thread, which is why MediaProgressRunnable
		// posts its work to the activity's handler.
		MediaPlayerActivity.getProgressScheduler(activity).scheduleAtFixedRate(new MediaProgressRunnable(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}
