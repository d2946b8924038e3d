/*
 * Seeks the player when the user moves the seek bar; changes made by code are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2973380.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity mediaplayeractivity) {
		activity = mediaplayeractivity;
	}
	
	public final void onStopTrackingTouch(SeekBar seekbar) {
		
	}
	
	public final void onStartTrackingTouch(SeekBar seekbar) {
		
	}
	
	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		if (fromUser) {
			// Progress maps to time in proportion: progress 30 of max 100 on a 200000 ms track
			// seeks to 60000 ms.
			double progressRatio = progress * 1.0 / seekbar.getMax();
			int seekTime = (int)(progressRatio * MediaPlayerActivity.getMediaPlayer(activity).getDuration());
			MediaPlayerActivity.getMediaPlayer(activity).seekTo(seekTime);
			seekbar.setProgress(progress);
		}
	}
}
