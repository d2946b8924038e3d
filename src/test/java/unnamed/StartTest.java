/*
 * Covers the start flow from splash to home against the in-process backend. It checks the login
 * kept in the login preferences, the home content and the links it hands out, error dialogs with
 * retry, and the tasks that ask the backend for badge counts and login state. start() waits for
 * the home's News group. Tests that change backend data first call Host.restart, so the change is
 * read on the next launch. home() casts the top activity to main, so it works only while home is
 * on top.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.Host;
import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash, login gate, home content and its links, notice, errors, badges.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Host host;

	@Before
	public void start() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("News"));
	}

	private main home() {
		return (main) host.top();
	}

	@Test
	public void newUserIsRegisteredAndSeesTheHomeGroups() throws Exception {
		SharedPreferences login = home().getSharedPreferences("login", 0);
		String name = login.getString("username", "");
		JSONObject user = Backend.find(Backend.list("start", "Users"), "UserName", name);
		assertNotNull(name, user);
		// The registration stored the backend-issued login string and password in the preferences
		// named login.
		assertEquals(user.getString("LoginStr"), login.getString("loginstr", ""));
		assertEquals(user.getString("PassWord"), login.getString("password", ""));
		assertTrue(main.loggedIn);
		String texts = host.texts();
		assertTrue(texts, texts.contains("About us") && texts.contains("More"));
		// The splash is hidden once the home content is up.
		assertEquals(View.GONE, main.getSplashView(home()).getVisibility());
	}

	@Test
	public void storedLoginGoesStraightOnAndNoticeCanBeDeleted() throws Exception {
		// Counted before the restart; the count must not grow, which shows the stored login is
		// reused instead of registering again.
		int users = Backend.list("start", "Users").length();
		assertTrue(host.texts().contains("Welcome to the new client."));
		// Delete removes the notice for good, so it is absent after the restart.
		host.tap("Delete");
		host = Host.restart();
		host.waitFor(() -> host.texts().contains("News"));
		assertEquals(users, Backend.list("start", "Users").length());
		assertFalse(host.texts().contains("Welcome to the new client."));
	}

	@Test
	public void splashLinkOpensItsItem() throws Exception {
		host = Host.restart();
		// Clicks only once a listener is set; performClick before that would do nothing.
		host.waitFor(() -> main.getSplashView(home()).hasOnClickListeners());
		main.getSplashView(home()).performClick();
		host.settle();
		assertEquals("Welcome", ((TextView) host.top().findViewById(R.id.titleText)).getText().toString());
	}

	@Test
	public void pageLinksOpenItsActionsAndGroups() throws Exception {
		host.tap("OK");
		WebView web = (WebView) home().findViewById(R.id.webView);
		WebPageClient client = new WebPageClient(home());
		// action: links are taken by the client, returning true, and open the item at index 0.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
		host.settle();
		assertEquals("Today", ((ActionItem) host.top().getIntent().getSerializableExtra("ActionItem")).name);
		host.tap("Back");
		// actiongroup:10 opens a group of two items.
		client.shouldOverrideUrlLoading(web, "actiongroup:10");
		host.settle();
		// a group of two opens its first item, the other as a tab
		assertTrue(host.texts(), host.texts().contains("Notices"));
		host.tap("Notices");
		assertEquals("Notices", ((TextView) host.top().findViewById(R.id.titleText)).getText().toString());
		host.tap("Back");
		// Plain http links are left to the WebView, so the method returns false.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8642/main/Page.aspx"));
	}

	@Test
	public void modulePageReplacesTheGridAndShowsTheHeaderButtons() throws Exception {
		// Setting a PageUrl on the module makes home show a web page in place of the grid.
		Backend.data().getJSONObject("start").getJSONObject("Module").put("PageUrl", "/main/Page");
		host.tap("OK");
		main.reload(home());
		host.waitFor(() -> home().findViewById(R.id.imageViewRefresh).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.getHomeGrid(home()).getVisibility());
		// The relative PageUrl is loaded against the backend's base address.
		assertEquals("http://127.0.0.1:8642/main/Page", shadowOf((WebView) home().findViewById(R.id.webView)).getLastLoadedUrl());
		WebView web = (WebView) home().findViewById(R.id.webView);
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:8642/main/Page"); // its cookies sync
	}

	@Test
	public void loadErrorOffersRetry() throws Exception {
		// Stopped before the restart so that the very first load fails and offers Retry.
		Backend.stop();
		host = Host.restart();
		host.waitFor(() -> host.texts().contains("Retry"));
		Backend.start();
		host.tap("Retry");
		host.waitFor(() -> host.texts().contains("News"));
		// a later reload that fails: the content loader's error dialog
		Backend.stop();
		main.reload(home());
		host.waitFor(() -> host.texts().contains("Retry"));
		Backend.start();
		host.tap("Retry");
		// Waits until the page data is set again by the retried load.
		host.waitFor(() -> main.getPageData(home()) != null);
	}

	@Test
	public void screensGoBackOnASwipeToTheRight() throws Exception {
		host.tap("OK");
		host.tap("News");
		BaseActivity page = (BaseActivity) host.top();
		// Made visible so the test can check that a touch anywhere on the page hides it.
		page.tipView.setVisibility(View.VISIBLE);
		// The arguments are downTime, eventTime, action, x, y, metaState; action 0 is ACTION_DOWN
		// at (10, 200).
		android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, 0, 10, 200, 0);
		page.dispatchTouchEvent(down);
		assertEquals(View.GONE, page.tipView.getVisibility());
		page.touchLayout.dispatchTouchEvent(down);
		// Action 2 is ACTION_MOVE, 190 px to the right and 2 px down within 50 ms, which counts as
		// a swipe right and finishes the page.
		page.touchLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, 2, 200, 202, 0));
		assertTrue(page.isFinishing());
	}

	@Test
	public void listFormOpensAGroupWithTabsAndShowsTheUnreadBadge() throws Exception {
		Backend.data().getJSONObject("start").put("TemplateID", 26);
		int me = Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString).getInt("ID");
		// One unread message to this user gives the badge its count of 1.
		Backend.list("messages", "Messages").put(new JSONObject().put("From", 1).put("To", me).put("Read", false));
		Backend.data().getJSONObject("start").getJSONArray("Groups").getJSONObject(1).getJSONArray("Items")
				.getJSONObject(0).put("Type", 250);
		host = Host.restart();
		host.waitFor(() -> host.texts().contains("About us"));
		assertTrue(host.texts(), host.texts().contains("1"));
		AbsListView list = (AbsListView) home().findViewById(R.id.homeList);
		// Clicking the first row opens its group, whose tabs include Notices.
		list.performItemClick(list.getChildAt(0), 0, 0);
		host.waitFor(() -> host.top() instanceof BaseActivity);
		assertTrue(host.texts(), host.texts().contains("Notices"));
	}

	@Test
	public void cartBadgeAndLoginCheckAskTheBackend() throws Exception {
		int me = Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString).getInt("ID");
		// Two cart lines for this user, so both the badge and cartCount must read 2.
		Backend.list("cart", "Lines").put(new JSONObject().put("UserID", me)).put(new JSONObject().put("UserID", me));
		TextView badge = new TextView(home());
		new CartCountTask(home(), badge, null).execute();
		new LoginCheckTask(home()).execute();
		host.waitFor(() -> "2".equals(badge.getText().toString()));
		assertEquals(2, MyApplication.cartCount);
		// userId holds a string, so it is compared with the ID as text.
		host.waitFor(() -> MyApplication.userId.equals(String.valueOf(me)));
		// an unknown login string: the backend's message
		UrlBuilder.loginString = "gone";
		new CartCountTask(home(), badge, null).execute();
		host.waitFor(() -> host.texts().contains("Not logged in"));
	}

	@Test
	public void oneScreenPerTap() throws Exception {
		host.tap("OK");
		host.tap("More");
		// A depth of 2 means one tap on More stacked exactly one screen over home.
		assertEquals(2, host.depth());
	}

	@Test
	public void downloadIsConfirmedFirst() throws Exception {
		host.tap("OK");
		// Calls the WebView's download callback directly; nothing starts until the user confirms.
		new DownloadStartListener(home()).onDownloadStart("http://127.0.0.1:8642/files/a.apk", "", "", "", 1);
		host.settle();
		assertTrue(host.texts(), host.texts().contains("Download this file?"));
		host.tap("Download");
		// Confirming starts an ACTION_VIEW intent carrying the file's URL.
		Intent view = shadowOf(home()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:8642/files/a.apk", view.getDataString());
	}
}
