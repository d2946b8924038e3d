/*
 * Opens each kind of detail page from the home grid and drives it through its WebView clients,
 * touch bars, menus and Backend data. find walks the view tree to reach page views, html reads the
 * last data the shadow WebView was given, and waitForPage polls until that data holds a text and
 * the view's loading flag is off. Failures are made by removing Backend entries or stopping the
 * Backend, which are restored before Retry is tapped.
 */
package cn.zhui.client2973380;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import backend.Backend;
import cn.zhui.client2973380.view.CommodityDetailPageView;
import cn.zhui.client2973380.view.ContentShowView;
import cn.zhui.client2973380.view.PersonDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail pages, opened from the home grid: articles, commodities, posts and persons.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	private Host host;

	/**
	 * Starts the app and taps a home grid entry once it is shown, setting host for the other
	 * helpers.
	 */
	private Host open(String label) throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains(label));
		host.tap(label);
		return host;
	}

	/**
	 * Depth-first: returns the view itself if it matches, else the first match among its children
	 * in order, or null.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private ContentShowView content() {
		return find(host.top().getWindow().getDecorView(), ContentShowView.class);
	}

	/**
	 * Empty when the WebView has been given no data yet, so callers' contains() checks never meet
	 * null.
	 */
	private String html(WebView webView) {
		return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? ""
				: shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	private void waitForPage(ContentShowView view, String text) throws Exception {
		// Waits both for the new page's text and for loading to be cleared.
		host.waitFor(() -> html(view.webView).contains(text) && !view.loading);
	}

	static void touch(View view, int action, float y) {
		// One event at x = 10 and the given y, with time 0, dispatched straight to the view.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	/**
	 * Down and up at the same y count as a tap, not a drag.
	 */
	private void tapBar(View bar) throws Exception {
		touch(bar, MotionEvent.ACTION_DOWN, 10);
		touch(bar, MotionEvent.ACTION_UP, 10);
		host.settle();
	}

	@Test
	public void articlePagesLinksAndHistory() throws Exception {
		open("Reading");
		ContentShowView view = content();
		// Page 1 of 3 of the article, with image widths set and inline text colours taken out.
		waitForPage(view, "Spring");
		assertTrue(host.texts().contains("A year of tea"));
		String page = html(view.webView);
		assertTrue(page, page.contains("<img width=") && !page.contains("style=\"color") && page.contains("1/3"));
		WebView web = view.webView;
		// nav:N goes to page N of the same article and content: opens another article; each step
		// adds to the history, three entries after these.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nav:2");
		waitForPage(view, "Summer");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "content:making-tea");
		waitForPage(view, "Picked, withered");
		assertEquals(3, view.historyback.size());
		tapBar(view.goback);
		waitForPage(view, "Summer");
		view.forward();
		waitForPage(view, "Picked, withered");
		// a web page's link is left to the WebView
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8642/x.html"));
		// the page's action 0 opens the commodity
		Activity article = host.top();
		// The commodity opens as a new screen, which is finished afterwards so the article is on
		// top again.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0");
		host.settle();
		host.waitFor(() -> host.texts().contains("Green tea, 250 g"));
		host.top().finish();
		host.settle();
		// the bar's tap steps back, and with no page before it closes the screen
		tapBar(view.goback);
		tapBar(view.goback);
		waitForPage(view, "Spring");
		assertFalse(article.isFinishing());
		tapBar(view.goback);
		assertTrue(article.isFinishing());
	}

	@Test
	public void readingMenuAndBars() throws Exception {
		open("Reading");
		ContentShowView view = content();
		waitForPage(view, "Spring");
		RoboMenu menu = new RoboMenu(host.top());
		host.top().onPrepareOptionsMenu(menu);
		click(menu, "Text size");
		host.tap("Large");
		// The size choice is stored as the style's ID and the page is rebuilt with a 22px font.
		assertEquals(android.R.style.TextAppearance_Large, view.prefs.getInt("txtSize", 0));
		assertTrue(html(view.webView).contains("font-size:22px"));
		click(menu, "Night mode");
		// Each menu choice rebuilds the page: night colours, the original inline colours, then a
		// rule hiding images.
		waitForPage(view, "background:#222222");
		assertTrue(view.prefs.getBoolean("NightMode", false));
		click(menu, "Original page");
		waitForPage(view, "style=\"color:#C62828\"");
		click(menu, "Images: on");
		waitForPage(view, "img{display:none}");
		host.top().onPrepareOptionsMenu(menu);
		// After night mode the same item is offered as Day mode.
		assertNotNull(find(menu, "Day mode"));
		((org.robolectric.fakes.RoboMenuItem) find(menu, "Open in browser")).click();
		Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Open in browser starts a view of the article's page on the backend.
		assertEquals("http://127.0.0.1:8642/content/Article.aspx?ArticleID=5", browse.getDataString());
		click(menu, "Close menu");
		// a drag moves both bars and is no tap
		int top = view.goback.getTop();
		// From y 300 to 250 is a 50px upward drag: the back bar and the tools bar both move by 50,
		// and no tap is taken, so the screen stays open.
		touch(view.goback, MotionEvent.ACTION_DOWN, 300);
		touch(view.goback, MotionEvent.ACTION_MOVE, 250);
		touch(view.goback, MotionEvent.ACTION_UP, 250);
		assertEquals(top - 50, view.goback.getTop());
		assertEquals(view.goback.getTop(), view.menu.getTop());
		assertFalse(host.top().isFinishing());
		// the tools bar opens the toolbar, a touch of the page the bars again
		tapBar(view.menu);
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		assertEquals(View.GONE, view.goback.getVisibility());
		tapBar(view.webView);
		assertEquals(View.GONE, view.toolbar.getVisibility());
		assertEquals(View.VISIBLE, view.menu.getVisibility());
	}

	private static MenuItem find(RoboMenu menu, String title) {
		for (int i = 0; i < menu.size(); i++)
			if (title.equals(String.valueOf(menu.getItem(i).getTitle())))
				return menu.getItem(i);
		return null;
	}

	private void click(RoboMenu menu, String title) throws Exception {
		((org.robolectric.fakes.RoboMenuItem) find(menu, title)).click();
		host.settle();
	}

	@Test
	public void downloadUploadAndAlert() throws Exception {
		open("Reading");
		ContentShowView view = content();
		waitForPage(view, "Spring");
		// The download listener asks first; its positive button starts an activity with the file's
		// URL once the main looper runs.
		shadowOf(view.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:8642/images/a.png", "", "", "", 1);
		host.settle();
		assertTrue(host.texts().contains("Download this file?"));
		host.dialog().findViewById(android.R.id.button1).performClick();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals("http://127.0.0.1:8642/images/a.png",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		// a file for the page: the chooser's answer goes back to the page
		final Uri[][] chosen = new Uri[1][];
		shadowOf(view.webView).getWebChromeClient().onShowFileChooser(view.webView, new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				chosen[0] = value;
			}
		}, null);
		// The chooser is started with request code 1, and that result, passed to resultCallback,
		// reaches the page's callback.
		assertEquals(1, shadowOf(host.top()).getNextStartedActivityForResult().requestCode);
		((BaseActivity) host.top()).resultCallback.onActivityResult(1, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
		assertEquals("file:///sdcard/a.jpg", chosen[0][0].toString());
		// the page's alert is shown and answered at once
		JsResult result = org.robolectric.shadow.api.Shadow.newInstanceOf(JsResult.class);
		// true means the app shows the alert itself; the JS result is cancelled at once while the
		// dialog shows the text.
		assertTrue(shadowOf(view.webView).getWebChromeClient().onJsAlert(view.webView, "", "Saved", result));
		host.settle();
		assertTrue(shadowOf(result).wasCancelled());
		assertTrue(host.texts().contains("Saved"));
	}

	@Test
	public void commodityPageAndItsActions() throws Exception {
		open("Tea of the month");
		host.waitFor(() -> host.texts().contains("1204 sold"));
		String texts = host.texts();
		// Fields of the first commodity as the backend gives them: title, price, discount,
		// freight, place, coupon, article, seller and related item.
		for (String text : new String[] { "Green tea, 250 g", "38.00", "15% off", "Freight 6.00", "Hangzhou", "Get a coupon",
				"How tea is made", "West Lake Tea Co.", "Tea cup" })
			assertTrue(text, texts.contains(text));
		CommodityDetailPageView page = find(host.top().getWindow().getDecorView(), CommodityDetailPageView.class);
		TextView original = CommodityDetailPageView.getOriginalPriceText(page);
		// The original price is drawn struck through.
		assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		// The main image is 95% of the screen width in integer steps, e.g. 1080 × 95 / 100 = 1026.
		assertEquals(((BaseActivity) host.top()).screenWidth * 95 / 100,
				CommodityDetailPageView.getMainImage(page).getLayoutParams().width);
		// Each link's target page must come up, its text found either in views or in a WebView's
		// data.
		String[][] opens = { { "Get a coupon", "5 off every order" }, { "Read on", "Picked, withered" },
				{ "Gift box", "88.00" }, { "West Lake Tea Co.", "Fans" }, { "Tea cup", "Jingdezhen" } };
		for (String[] open : opens) {
			host.tap(open[0]);
			// The top screen must differ from the commodity page, so its own texts can't satisfy
			// the wait.
			host.waitFor(() -> host.top() != page.getContext() && (host.texts().contains(open[1])
					|| html(find(host.top().getWindow().getDecorView(), WebView.class)).contains(open[1])));
			if (open[0].equals("Gift box")) {
				// empty fields and blocks are hidden
				texts = host.texts();
				assertFalse(texts, texts.contains("sold") || texts.contains("Get a coupon") || texts.contains("Related"));
			}
			if (open[0].equals("West Lake Tea Co.")) {
				// The seller's page has no signature or list, so both are hidden.
				PersonDetailPageView person = find(host.top().getWindow().getDecorView(), PersonDetailPageView.class);
				assertEquals(View.GONE, PersonDetailPageView.getSignatureView(person).getVisibility());
				assertEquals(View.GONE, PersonDetailPageView.getListView(person).getVisibility());
			}
			// Each opened page is closed to return to the commodity before the next link.
			host.top().finish();
			host.settle();
		}
		// The main image opens the album with the commodity's two pictures.
		CommodityDetailPageView.getMainImage(page).performClick();
		Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(2, album.getStringArrayExtra("piclist").length);
	}

	@Test
	public void postWithCommentsAndReposts() throws Exception {
		open("Tea picking");
		// Comments come five at a time: More adds 6 to 10, then 11 and 12, after which More is
		// gone.
		host.waitFor(() -> host.texts().contains("Comment 5"));
		WebView post = find(host.top().getWindow().getDecorView(), WebView.class);
		host.waitFor(() -> html(post).contains("First day of picking"));
		assertFalse(host.texts().contains("Comment 6"));
		host.tap("More");
		host.waitFor(() -> host.texts().contains("Comment 10"));
		host.tap("More");
		host.waitFor(() -> host.texts().contains("Comment 12"));
		assertFalse(host.texts().contains("More"));
		// The Reposts tab replaces the comments with the reposts.
		host.tap("Reposts");
		host.waitFor(() -> host.texts().contains("Repost 3"));
		assertFalse(host.texts().contains("Comment 1"));
	}

	@Test
	public void failedPostOffersRetry() throws Exception {
		open("Tea picking");
		host.waitFor(() -> host.texts().contains("Comment 5"));
		WebView post = find(host.top().getWindow().getDecorView(), WebView.class);
		JSONArray posts = Backend.data().getJSONObject("detail").getJSONArray("Posts");
		JSONObject first = posts.getJSONObject(0);
		// Without the post the reload answers with a failed status, shown as its message with
		// Retry; the post is then put back with new text, which Retry shows.
		posts.remove(0);
		((BaseActivity) host.top()).reloadHandler.onReload();
		host.waitFor(() -> host.texts().contains("This post is no longer there.") && host.texts().contains("Retry"));
		posts.put(first.put("Text", "Second day of picking"));
		host.tap("Retry");
		host.waitFor(() -> html(post).contains("Second day of picking"));
	}

	@Test
	public void personPageFollowAndMore() throws Exception {
		open("Li Ming");
		host.waitFor(() -> host.texts().contains("Tea farmer on West Lake"));
		// Follower count 120; following raises it to 121 and records one Follows entry, and a
		// second tap unfollows back to 120.
		assertTrue(host.texts().contains("120"));
		host.tap("Follow");
		host.waitFor(() -> host.texts().contains("121"));
		PersonDetailPageView page = find(host.top().getWindow().getDecorView(), PersonDetailPageView.class);
		assertEquals("Following", PersonDetailPageView.getFollowButton(page).getText().toString());
		assertEquals(1, Backend.data().getJSONObject("detail").getJSONArray("Follows").length());
		PersonDetailPageView.getFollowButton(page).performClick();
		host.waitFor(() -> host.texts().contains("120"));
		host.tap("More");
		// More replaces the posts with the next page (Post 7 shown, Post 5 gone) and hides itself
		// on the last page.
		host.waitFor(() -> host.texts().contains("Post 7"));
		assertFalse(host.texts().contains("Post 5"));
		assertEquals(View.GONE, PersonDetailPageView.getMoreButton(
				find(host.top().getWindow().getDecorView(), PersonDetailPageView.class)).getVisibility());
	}

	@Test
	public void failedLoadsAndRetry() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("Tea of the month"));
		// Type 2 with CommodityID=9 asks for a commodity the backend doesn't have, so its refusal
		// is shown; with the backend stopped load_failed is shown instead.
		ActionItem gone = new ActionItem(new JSONObject().put("Type", 2).put("Name", "Old").put("ActionParam", "CommodityID=9"));
		ActionLauncher.launch(host.top(), gone, null);
		host.settle();
		assertTrue(host.texts().contains("This item is no longer there."));
		host.dialog().dismiss();
		Backend.stop();
		ActionLauncher.launch(host.top(), gone, null);
		host.settle();
		Backend.start();
		assertTrue(host.texts().contains(host.top().getString(R.string.load_failed)));
		host.dialog().dismiss();
		// a failed status of the page offers retry, which loads again
		host.tap("Tea of the month");
		host.waitFor(() -> host.texts().contains("1204 sold"));
		JSONArray commodities = Backend.data().getJSONObject("detail").getJSONArray("Commodities");
		JSONObject tea = commodities.getJSONObject(0);
		// Without the first commodity the reload fails with a Retry dialog; putting it back and
		// tapping Retry closes the dialog.
		commodities.remove(0);
		((BaseActivity) host.top()).reloadHandler.onReload();
		host.waitFor(() -> host.dialog() != null && host.texts().contains("Retry"));
		commodities.put(tea);
		host.tap("Retry");
		host.waitFor(() -> host.dialog() == null);
		// no answer: retry or cancel
		Backend.stop();
		((BaseActivity) host.top()).reloadHandler.onReload();
		// With no answer at all the same Retry dialog appears; the backend is up again before
		// Retry, so the page loads.
		host.waitFor(() -> host.dialog() != null && host.texts().contains("Retry"));
		Backend.start();
		host.tap("Retry");
		host.waitFor(() -> host.dialog() == null && host.texts().contains("1204 sold"));
		// an article embedded in the screen's container (as a group's tab); a failed page offers retry
		ActionItem news = new ActionItem(new JSONObject().put("Name", "News").put("ActionParam", "ArticleID=1"));
		// Given the screen's touchLayout, the article is shown inside the current screen instead
		// of a new one.
		ActionLauncher.launchWithMode(host.top(), news, "", null, ((BaseActivity) host.top()).touchLayout);
		host.settle();
		ContentShowView view = content();
		waitForPage(view, "spring tea fair");
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "nav:5");
		host.settle();
		// The missing page brings the backend's message with Retry, and the view is not left
		// loading.
		host.waitFor(() -> host.texts().contains("The article has no page 5.") && host.texts().contains("Retry"));
		assertFalse(view.loading);
	}
}
