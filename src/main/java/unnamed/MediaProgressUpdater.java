/*
 * Runnable that, while the media player is playing, writes the current position and the duration
 * as formatted text and moves the progress bar to match. When the player is not playing it changes
 * nothing. The player is reached through owner.owner.activity.
 */
package unnamed;

import cn.zhui.client2973380.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable
{
  private MediaProgressRunnable owner;

  MediaProgressUpdater(MediaProgressRunnable progressRunnable)
  {
    owner = progressRunnable;
  }

  public final void run() {
    if (MediaPlayerActivity.getMediaPlayer(owner.owner.activity).isPlaying()) {
      // The position is read as a float so that f / i is a fraction rather than integer 0. For
      // example, 30000 of 120000 milliseconds on a bar with max 100 gives 25.
      float f = MediaPlayerActivity.getMediaPlayer(owner.owner.activity).getCurrentPosition();
      int i = MediaPlayerActivity.getMediaPlayer(owner.owner.activity).getDuration();
      MediaPlayerActivity.getTimeView(owner.owner.activity).setText(MediaPlayerActivity.formatTime((int)f) + " / " + MediaPlayerActivity.formatTime(i));
      MediaPlayerActivity.getProgressBar(owner.owner.activity).setProgress((int)(f / i * MediaPlayerActivity.getProgressBar(owner.owner.activity).getMax()));
    }
  }
}
