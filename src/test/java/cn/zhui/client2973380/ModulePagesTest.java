/*
 * Robolectric tests that drive the running app through its module-page screen. showcase() starts a
 * Host, taps the home item "Showcase" and returns once the page's text is on screen. Tests then
 * check section sizing, the web view used for HTML pages, the page menu, gallery touch handling
 * and the picture grid. Several tests edit the backend's page JSON in place through page(key) and
 * tap Refresh to see the change reloaded. Backend.stop() and start() in try/finally make loads
 * fail, and restart the backend even if a wait throws.
 */
package cn.zhui.client2973380;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.zhui.client2973380.component.LayoutImageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiHelper;
import unnamed.ModuleInfo;
import unnamed.SourceItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModulePagesTest {
	/**
	 * Starts the app, waits for the home to list "Showcase", taps it, and returns only once
	 * "Opening hours" shows, so every caller begins on a loaded showcase page.
	 */
	private static Host showcase() throws Exception {
		Host host = Host.start();
		host.waitFor(() -> host.texts().contains("Showcase"));
		host.tap("Showcase");
		host.waitFor(() -> host.texts().contains("Opening hours"));
		return host;
	}

	/**
	 * Keeps the text from the "[dialog]" marker on, so assertions match only what a shown dialog
	 * says; with no marker it returns an empty string, and any contains check on it fails instead
	 * of throwing.
	 */
	private static String dialogTexts(Host host) {
		String texts = host.texts();
		return texts.contains("[dialog]") ? texts.substring(texts.indexOf("[dialog]")) : "";
	}

	/**
	 * Finds the page whose "Key" equals key in the backend's "modules" data under "Pages"; callers
	 * change this object in place so that the next load returns the change.
	 */
	private static JSONObject page(String key) throws Exception {
		return Backend.find(Backend.list("modules", "Pages"), "Key", key);
	}

	@Test
	public void homeItemOpensThePageWithItsSectionsSizedToThePage() throws Exception {
		Host host = showcase();
		BaseActivity activity = (BaseActivity) host.top();
		String texts = host.texts();
		assertTrue(texts, texts.contains("Monday to Friday, 9:00 to 18:00") && texts.contains("Highlights"));
		// Expected sizes come from the screen width: the gallery picture is full width and half as
		// tall, and a grid cell is a third of the width and square; for a width of 480 that gives
		// 480x240 and 160x160.
		int width = activity.screenWidth;
		View galleryCell = ((AdapterView) activity.findViewById(R.id.module_page_gallery)).getChildAt(0);
		ViewGroup.LayoutParams image = galleryCell.findViewById(R.id.grid_content_item_image).getLayoutParams();
		assertEquals(width, image.width);
		assertEquals(width / 2, image.height);
		AdapterView grid = (AdapterView) activity.findViewById(R.id.module_grid_gridview);
		image = grid.getChildAt(0).findViewById(R.id.grid_content_item_image).getLayoutParams();
		assertEquals(width / 3, image.width);
		assertEquals(width / 3, image.height);
		// an item without its own picture shows its link's cover
		Object url = grid.getChildAt(2).findViewById(R.id.grid_content_item_image).getTag();
		assertTrue(String.valueOf(url), String.valueOf(url).contains("/images/news_cover.png"));
	}

	@Test
	public void openingShowsTheFailedStatusOrTheLoadError() throws Exception {
		Host host = Host.start();
		host.waitFor(() -> host.texts().contains("Showcase"));
		// Type 30 opens a module page by key; "gone" is not in the backend, so the first dialog
		// carries the backend's own error, while the second launch, with the backend stopped,
		// shows the app's load-failed string.
		ActionItem item = new ActionItem();
		item.type = 30;
		item.moduleKey = "gone";
		ActionLauncher.launch(host.top(), item, null);
		host.waitFor(() -> host.dialog() != null);
		assertTrue(host.texts(), dialogTexts(host).contains("No such module page: gone"));
		host.tap("OK");
		Backend.stop();
		try {
			ActionLauncher.launch(host.top(), item, null);
			host.waitFor(() -> host.dialog() != null);
		} finally {
			Backend.start();
		}
		assertTrue(host.texts(), dialogTexts(host).contains(host.top().getString(R.string.card_module_load_failed)));
		// After both failures the home activity is still on top, so no page activity stays open.
		assertTrue(host.top() instanceof main);
	}

	@Test
	public void sectionItemLaunchesItsActionAndAnHtmlPageShowsInTheWebView() throws Exception {
		Host host = showcase();
		Activity showcase = host.top();
		host.tap("Guide");
		// The guide opens a new activity, and the wait ends only once HTML data has been loaded
		// into its web view with a base URL.
		host.waitFor(() -> host.top() != showcase && shadowOf(web(host)).getLastLoadDataWithBaseURL() != null);
		WebView web = web(host);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, host.top().findViewById(R.id.module_page_content).getVisibility());
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Tap an item of the home"));
		shadowOf(web).getWebViewClient().onPageFinished(web, ""); // its cookies sync
		// mail, map and phone links go to other apps; web links load in place
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
		assertEquals("tel:10086", started().getDataString());
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8642/a.html"));
		// a download is asked for first
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:8642/f.apk", "", "", "", 1);
		((android.app.AlertDialog) host.dialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming with the positive button hands the download URL to an activity outside the
		// app.
		assertEquals("http://127.0.0.1:8642/f.apk", started().getDataString());
	}

	/**
	 * Runs the main looper's pending tasks so posted starts are queued, then takes the next intent
	 * the application started; each call takes one intent off the queue, so calls read starts in
	 * order.
	 */
	private static Intent started() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static WebView web(Host host) {
		return (WebView) host.top().findViewById(R.id.module_page_web);
	}

	@Test
	public void refreshLoadsThePageAgain() throws Exception {
		Host host = showcase();
		// Changes item 0 of section 2 in the backend's showcase page; the new title shows only
		// after Refresh loads the page again.
		page("showcase").getJSONArray("Sections").getJSONObject(2).getJSONArray("Items").getJSONObject(0)
				.put("Title", "Holiday hours");
		host.tap("Refresh");
		host.waitFor(() -> host.texts().contains("Holiday hours"));
	}

	@Test
	public void listRowWithoutTitleAndSummaryShowsThemWhenReused() throws Exception {
		Host host = showcase();
		// Blanks both title and summary of item 1 of section 2; the wait ends once the old text
		// has left the screen after the reload.
		page("showcase").getJSONArray("Sections").getJSONObject(2).getJSONArray("Items").getJSONObject(1)
				.put("Title", "").put("Summary", "");
		host.tap("Refresh");
		host.waitFor(() -> !host.texts().contains("Call or write to us"));
		AdapterView list = (AdapterView) host.top().findViewById(R.id.module_list_listview);
		// Binds position 0 into list child 1 as the reused view, so the adapter must turn title
		// and summary visible again after an earlier binding may have hidden them.
		View row = list.getAdapter().getView(0, list.getChildAt(1), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.list_module_content_item_title).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.list_module_content_item_text).getVisibility());
	}

	@Test
	public void failedLoadsOfferRetryThatLoadsAgain() throws Exception {
		Host host = Host.start();
		host.waitFor(() -> host.texts().contains("Showcase"));
		// The ModuleInfo is fetched while the backend runs; the activity is then started with it
		// under "ModulePage" after the backend is stopped, so its own load fails and offers Retry.
		ModuleInfo info = ApiHelper.loadModulePage(host.top(), "showcase", "");
		Backend.stop();
		try {
			host.launch(new Intent(host.top(), BaseActivity.class).putExtra("ModulePage", info));
			host.waitFor(() -> dialogTexts(host).contains("Retry"));
		} finally {
			Backend.start();
		}
		host.tap("Retry");
		host.waitFor(() -> host.texts().contains("Opening hours") && host.dialog() == null);
		// a failed answer offers Retry as well, which loads again once the page is back
		page("showcase").put("Key", "moved");
		host.tap("Refresh");
		host.waitFor(() -> dialogTexts(host).contains("No such module page: showcase"));
		page("moved").put("Key", "showcase").getJSONArray("Sections").getJSONObject(2).getJSONArray("Items")
				.getJSONObject(0).put("Title", "Holiday hours");
		host.tap("Retry");
		host.waitFor(() -> host.texts().contains("Holiday hours") && host.dialog() == null);
	}

	@Test
	public void menuButtonOpensThePagesMenu() throws Exception {
		Host host = showcase();
		host.tap("Highlights");
		host.waitFor(() -> host.texts().contains("Gift cards"));
		// The menu depends on the page: on "Highlights" it offers the way back but no Refresh,
		// while the showcase's menu has Refresh and its own entries.
		host.tap("Menu");
		String menu = dialogTexts(host);
		assertTrue(menu, menu.contains("Back to the showcase") && !menu.contains("Refresh"));
		host.tap("Back to the showcase");
		host.waitFor(() -> host.texts().contains("Opening hours"));
		host.tap("Menu");
		menu = dialogTexts(host);
		assertTrue(menu, menu.contains("Open the guide") && menu.contains("About us") && menu.contains("Refresh"));
		host.tap("Open the guide");
		host.waitFor(() -> shadowOf(web(host)).getLastLoadDataWithBaseURL() != null);
		// A page opened from the menu takes the entry's name as its title.
		assertEquals("Open the guide", ((TextView) host.top().findViewById(R.id.titleText)).getText());
	}

	@Test
	public void galleryHeldAwayFromItsStartTurnsTheSwipeBackOff() throws Exception {
		Host host = showcase();
		BaseActivity activity = (BaseActivity) host.top();
		AdapterView gallery = (AdapterView) activity.findViewById(R.id.module_page_gallery);
		// Holds the gallery's window position; touch() adds 20 to both coordinates so every event
		// lands inside the gallery.
		int[] at = new int[2];
		gallery.getLocationInWindow(at);
		touch(activity, MotionEvent.ACTION_DOWN, at);
		touch(activity, MotionEvent.ACTION_MOVE, at);
		// At selection 0 a move leaves swipe-back on; after setSelection(1) and settle() the next
		// move turns it off, and only a new ACTION_DOWN turns it on again.
		assertTrue(activity.touchLayout.swipeEnabled);
		gallery.setSelection(1);
		host.settle();
		touch(activity, MotionEvent.ACTION_MOVE, at);
		assertFalse(activity.touchLayout.swipeEnabled);
		touch(activity, MotionEvent.ACTION_UP, at);
		touch(activity, MotionEvent.ACTION_DOWN, at);
		assertTrue(activity.touchLayout.swipeEnabled);
	}

	/**
	 * Builds an event whose down time and event time are both now, and dispatches it through the
	 * activity so its own touch handling sees it.
	 */
	private static void touch(Activity activity, int action, int[] at) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 20, at[1] + 20, 0));
	}

	@Test
	public void sourcePicturesOpenTheViewerWithTheirSource() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		List sources = new ArrayList();
		// Nine sources, p0 to p8, each with its own id and picture path.
		for (int i = 0; i < 9; i++) {
			SourceItem source = new SourceItem();
			source.id = "p" + i;
			source.url = "/images/p" + i + ".png";
			sources.add(source);
		}
		LayoutImageView pictures = new LayoutImageView(activity);
		pictures.setImageResource(activity, sources);
		// Cells run in rows of three: row 2, column 1 is index 2*3+1 = 7, so p7, and row 2, column
		// 2 is p8.
		assertEquals("p0", open(activity, pictures, 0, 0));
		assertEquals("p7", open(activity, pictures, 2, 1));
		assertEquals("p8", open(activity, pictures, 2, 2));
		// With a single picture, its one cell is half the screen width.
		pictures.setImageResource(activity, sources.subList(0, 1));
		assertEquals(activity.screenWidth / 2, ((ViewGroup) pictures.getChildAt(0)).getChildAt(0).getLayoutParams().width);
		assertEquals("p0", open(activity, pictures, 0, 0));
	}

	/**
	 * Clicks the cell at row and column, checks that the started intent targets
	 * ImageViewerActivity, and returns its "SourceID" extra.
	 */
	private static String open(Activity activity, LayoutImageView pictures, int row, int column) {
		((ViewGroup) pictures.getChildAt(row)).getChildAt(column).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("SourceID");
	}
}
