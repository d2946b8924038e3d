package cn.zhui.client2973380;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2973380.component.AlertDialogActivity;
import cn.zhui.client2973380.view.InnerWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screens, opened from the home grid: the in-app browser and HTML mode.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
	private Host host;

	private Activity open(String label) throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains(label));
		host.tap(label);
		return host.top();
	}

	private void tap(View view) throws Exception {
		DetailTest.touch(view, MotionEvent.ACTION_DOWN, 10);
		DetailTest.touch(view, MotionEvent.ACTION_UP, 10);
		host.settle();
	}

	@Test
	public void browserShowsThePageAndItsBars() throws Exception {
		Activity activity = open("Tea guide");
		InnerWebView view = DetailTest.find(activity.getWindow().getDecorView(), InnerWebView.class);
		WebView web = view.webView;
		assertEquals("http://127.0.0.1:8642/web/Page.aspx?Name=guide", shadowOf(web).getLastLoadedUrl());
		// web addresses load in place; other links don't
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://127.0.0.1:8642/web/Page.aspx?Name=brewing"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
		// the tools bar opens the toolbar, a touch on the page brings the bars back
		tap(view.menu);
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		assertEquals(View.GONE, view.goback.getVisibility());
		tap(web);
		assertEquals(View.GONE, view.toolbar.getVisibility());
		assertEquals(View.VISIBLE, view.goback.getVisibility());
		// back with no page before closes the browser
		shadowOf(web).setCanGoBack(true);
		tap(view.goback);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		shadowOf(web).setCanGoBack(false);
		tap(view.goback);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void browserHandsTheChosenFileToThePage() throws Exception {
		Activity activity = open("Tea guide");
		InnerWebView view = DetailTest.find(activity.getWindow().getDecorView(), InnerWebView.class);
		final Uri[][] chosen = new Uri[1][];
		shadowOf(view.webView).getWebChromeClient().onShowFileChooser(view.webView, new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				chosen[0] = value;
			}
		}, null);
		assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		((BaseActivity) activity).resultCallback.onActivityResult(1, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
		assertEquals("file:///sdcard/a.jpg", chosen[0][0].toString());
	}

	@Test
	public void htmlModeShowsTheSiteTheAdAndActionResults() throws Exception {
		HtmlModeActivity activity = (HtmlModeActivity) open("Tea house site");
		WebView web = activity.webView;
		assertEquals("http://127.0.0.1:8642/web/Page.aspx?Name=site", shadowOf(web).getLastLoadedUrl());
		// the ad icon shows over the cover, then fades
		host.waitFor(() -> HtmlModeActivity.getIconView(activity).getDrawable() != null);
		host.waitFor(() -> HtmlModeActivity.getIconView(activity).getVisibility() == View.GONE);
		// a touch before the page has loaded keeps the cover; after, it shows the bars
		tap(web);
		assertEquals(View.VISIBLE, HtmlModeActivity.getLoadingView(activity).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		tap(web);
		assertEquals(View.GONE, HtmlModeActivity.getLoadingView(activity).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getBottomBar(activity).getVisibility());
		// a page action without actions: its message
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:/content/HtmlAction.aspx?Name=notice");
		host.waitFor(() -> host.texts().contains("The tea house opens at 9:00 today."));
		host.tap("OK");
		// with an action: the alert screen, whose button (close mode 7) goes home
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:/content/HtmlAction.aspx?Name=checkin");
		host.waitFor(() -> host.top() instanceof AlertDialogActivity);
		assertTrue(host.texts(), host.texts().contains("You have checked in 1 times."));
		host.tap("Home");
		assertTrue(host.top() instanceof main);
	}

	@Test
	public void htmlModeButtons() throws Exception {
		HtmlModeActivity activity = (HtmlModeActivity) open("Tea house site");
		View tools = HtmlModeActivity.getToolbarButton(activity);
		shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "");
		tap(activity.webView);
		// a drag moves the tools button and does not open the toolbar
		DetailTest.touch(tools, MotionEvent.ACTION_DOWN, 300);
		DetailTest.touch(tools, MotionEvent.ACTION_MOVE, 200);
		DetailTest.touch(tools, MotionEvent.ACTION_UP, 200);
		assertEquals(View.GONE, HtmlModeActivity.getToolbarLayout(activity).getVisibility());
		tap(tools);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbarLayout(activity).getVisibility());
		assertEquals(View.GONE, tools.getVisibility());
		host.tap("Hide");
		assertEquals(View.VISIBLE, tools.getVisibility());
		// back with no page before asks to leave the app
		tap(HtmlModeActivity.getBackButton(activity));
		assertTrue(host.texts().contains("Leave the app?"));
		host.tap("Cancel");
		assertFalse(activity.isFinishing());
	}
}
