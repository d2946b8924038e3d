/*
 * Plays one media file. onCreate finds the views and attaches the play/pause, seek bar, close and
 * prepared listeners. It then points a MediaPlayer at the URL and calls prepareAsync, so the
 * prepared listener is the first code to get a ready player. The listeners reach the player, the
 * views, the single-thread scheduler and the main-thread handler through the static getters.
 */
package cn.zhui.client2973380;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiHelper;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.UrlBuilder;

/**
 * Plays the media file at "Url" (a path starting with "/" is on the backend): loading until the
 * player is prepared, then play/pause, the position on a seek bar and as time, and close.
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer mediaPlayer;
	private ImageView playPauseButton;
	private View loadingView;
	private View contentView;
	private TextView statusText;
	private TextView timeView;
	private SeekBar progressBar;
	/**
	 * One background thread for periodic work; it is created with the activity and shut down only
	 * in onDestroy.
	 */
	private ScheduledExecutorService progressScheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Created while the activity is constructed on the main thread, so it posts to the main
	 * looper.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playPauseButton = (ImageView) findViewById(R.id.media_play_pause);
		loadingView = findViewById(R.id.media_loading);
		contentView = findViewById(R.id.media_content);
		statusText = (TextView) findViewById(R.id.media_status);
		timeView = (TextView) findViewById(R.id.media_time);
		progressBar = (SeekBar) findViewById(R.id.media_progress);
		playPauseButton.setOnClickListener(new MediaPlayPauseListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		mediaPlayer = new MediaPlayer();
		// Registered before prepareAsync, so the callback is in place when preparation completes.
		mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// On IOException from setDataSource, a warning is logged, a load-failed toast appears
			// and the screen closes without playing.
			mediaPlayer.setDataSource(UrlBuilder.absolute(this, getIntent().getStringExtra("Url")));
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			ApiHelper.logWarning("MediaPlayerActivity", e.toString());
			Toast.makeText(this, R.string.load_failed, Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The order matters: the scheduler is stopped and queued handler work is dropped before
		// release, so periodic updates are not left calling into a released player.
		progressScheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		mediaPlayer.release();
		super.onDestroy();
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
		return activity.playPauseButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static View getContentView(MediaPlayerActivity activity) {
		return activity.contentView;
	}

	public static TextView getStatusText(MediaPlayerActivity activity) {
		return activity.statusText;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static ScheduledExecutorService getProgressScheduler(MediaPlayerActivity activity) {
		return activity.progressScheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	/**
	 * Milliseconds as minutes and seconds, "01:05".
	 */
	public static String formatTime(int millis) {
		// Whole seconds, truncated; 65,432 ms gives 65 s, which shows as "01:05". Minutes do not
		// roll into hours, so 3,725,000 ms gives 3725 s and shows as "62:05".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
