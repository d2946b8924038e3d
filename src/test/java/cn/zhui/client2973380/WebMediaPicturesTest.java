/*
 * Robolectric tests of AlbumActivity, ImageViewerActivity, ImageViewDialogActivity and
 * MediaPlayerActivity, reached from home-grid labels or launched directly with an Intent. The
 * viewer's content is checked through the HTML last given to its WebView's loadDataWithBaseURL.
 * The player is checked against durations set in ShadowMediaPlayer and against its own state. Each
 * test creates its own Host, either through open or directly.
 */
package cn.zhui.client2973380;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import backend.Backend;
import cn.zhui.client2973380.view.CommodityDetailPageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The album of a commodity's pictures, the image viewer and the media player, from the home grid.
 */
@RunWith(RobolectricTestRunner.class)
public class WebMediaPicturesTest {
	private Host host;

	private void open(String label) throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains(label));
		host.tap(label);
	}

	/**
	 * Returns "" before the first load, so the contains checks can poll without a null check.
	 */
	private static String html(WebView webView) {
		return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? ""
				: shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	private static void touch(View view, int action, float x) {
		// Only x varies; y is 10 and both times are 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
	}

	@Test
	public void albumOfTheCommodityPicturesCountsAndLetsSwipeBackOnlyAtTheFirst() throws Exception {
		open("Tea of the month");
		host.waitFor(() -> host.texts().contains("Green tea, 250 g"));
		CommodityDetailPageView page = DetailTest.find(host.top().getWindow().getDecorView(),
				CommodityDetailPageView.class);
		CommodityDetailPageView.getMainImage(page).performClick();
		host.settle();
		AlbumActivity album = (AlbumActivity) host.top();
		// The counter reads position over count, starting at "1/2".
		assertTrue(host.texts().contains("1/2"));
		Gallery gallery = AlbumActivity.getGallery(album);
		assertEquals(2, gallery.getCount());
		gallery.setSelection(1);
		host.settle();
		assertTrue(host.texts().contains("2/2"));
		// Swiping back is allowed only at the first picture: it is off at position 1 and on again
		// at 0.
		assertFalse(album.touchLayout.swipeEnabled);
		gallery.setSelection(0);
		host.settle();
		assertTrue(album.touchLayout.swipeEnabled);
	}

	@Test
	public void albumShowsAnEmptyPictureNameAsAPlaceholder() throws Exception {
		Backend.start();
		Backend.reset();
		host = new Host();
		AlbumActivity album = (AlbumActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
				.putExtra("piclist", new String[] { "/images/greentea_400x400.png", "" }));
		AlbumActivity.getGallery(album).setSelection(1);
		host.settle();
		assertTrue(host.texts().contains("2/2"));
		assertTrue(AlbumActivity.getGallery(album).getSelectedView().isShown());
	}

	@Test
	public void imageViewerLoadsMoreRefreshesHidesItsBarAndGoesHome() throws Exception {
		open("Tea garden");
		ImageViewerActivity viewer = (ImageViewerActivity) host.top();
		host.waitFor(() -> html(viewer.webView).contains("garden4_320x240.png"));
		// The first page ends at garden4; "Load more" adds up to garden6 and keeps garden1, and on
		// the last page the button is gone.
		assertFalse(html(viewer.webView).contains("garden5"));
		assertEquals("The tea garden", viewer.getTitle().toString());
		host.tap("Load more");
		host.waitFor(() -> html(viewer.webView).contains("garden6_320x240.png"));
		assertTrue(html(viewer.webView).contains("garden1_320x240.png"));
		assertFalse("the last page has no more", host.texts().contains("Load more"));
		host.tap("Refresh");
		// Refresh goes back to the first page, without garden5 and with "Load more" again.
		host.waitFor(() -> !html(viewer.webView).contains("garden5") && host.texts().contains("Load more"));
		// a touch of the pictures hides the bar, which comes back a while after
		View controls = viewer.findViewById(R.id.viewer_controls);
		touch(viewer.webView, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, controls.getVisibility());
		// Advancing the main looper by 3 s brings the bar back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.VISIBLE, controls.getVisibility());
		host.tap("Home");
		assertTrue(host.top() instanceof main);
		// Home brings main back with exactly CLEAR_TOP and SINGLE_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, host.top().getIntent().getFlags());
	}

	@Test
	public void pictureDialogOfADisplayMode1ItemOpensTheViewerOnItsSourceAndCloses() throws Exception {
		open("Garden photo");
		ImageViewDialogActivity dialog = (ImageViewDialogActivity) host.top();
		host.tap("Tap to see the pictures");
		// The dialog finishes as it opens the viewer on its source.
		assertTrue(dialog.isFinishing());
		ImageViewerActivity viewer = (ImageViewerActivity) host.top();
		host.waitFor(() -> html(viewer.webView).contains("garden1_320x240.png"));
	}

	@Test
	public void imageViewerTellsTheBackendsFailure() throws Exception {
		Host host = Host.start();
		// The SourceID "gone" makes the backend fail, which shows as a toast while the WebView
		// gets no HTML.
		host.launch(new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("SourceID", "gone"));
		host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("These pictures are no longer there.", ShadowToast.getTextOfLatestToast());
		assertEquals("", html(((ImageViewerActivity) host.top()).webView));
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndCloses() throws Exception {
		// the decoder's stand-in: the stand-in's tone lasts two minutes here
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:8642/media/tea-song.wav"),
				new ShadowMediaPlayer.MediaInfo(120000, 500));
		open("Tea song");
		MediaPlayerActivity activity = (MediaPlayerActivity) host.top();
		MediaPlayer player = MediaPlayerActivity.getMediaPlayer(activity);
		SeekBar bar = MediaPlayerActivity.getProgressBar(activity);
		host.waitFor(() -> bar.getProgress() > 0);
		assertTrue(host.texts().contains("film"));
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		// The 120000 ms duration shows as 02:00.
		assertTrue(MediaPlayerActivity.getTimeView(activity).getText().toString().endsWith(" / 02:00"));
		assertTrue(player.isPlaying());
		MediaPlayerActivity.getPlayPauseButton(activity).performClick();
		assertFalse(player.isPlaying());
		// paused, the time stands
		String time = MediaPlayerActivity.getTimeView(activity).getText().toString();
		// 1.5 s of real time plus settle leaves the paused time unchanged.
		Thread.sleep(1500);
		host.settle();
		assertEquals(time, MediaPlayerActivity.getTimeView(activity).getText().toString());
		// a touch in the middle of the bar seeks to the middle
		touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
		touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
		host.settle();
		// The bar has 100 steps over 120000 ms, so each step is 1200 ms; a progress of 50 means
		// 60000 ms, give or take one step.
		assertEquals(bar.getProgress() * 1200, player.getCurrentPosition(), 1200);
		assertTrue(Math.abs(bar.getProgress() - 50) <= 5);
		MediaPlayerActivity.getPlayPauseButton(activity).performClick();
		assertTrue(player.isPlaying());
		host.tap("Close");
		assertTrue(activity.isFinishing());
	}
}
