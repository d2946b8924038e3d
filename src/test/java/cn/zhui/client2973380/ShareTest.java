/*
 * Robolectric tests of sharing. Each test either starts the app through Host and taps from the
 * home screen to a page's share button, or starts and resets Backend and launches ShareActivity
 * directly with an empty ActionItem. The assertions read the screen's texts, the latest toast, the
 * dialogs shown and Backend's "Shares" list. The open helper, or a test's own setup, must assign
 * host before anything else uses it.
 */
package cn.zhui.client2973380;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client2973380.view.CommodityDetailPageView;
import cn.zhui.client2973380.view.ContentShowView;
import unnamed.ActionItem;
import unnamed.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Sharing a page: the targets, the share's form from the backend, WeChat without the WeChat app.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private Host host;

	/**
	 * Waits until the label is among the screen texts before tapping it, because the home content
	 * arrives asynchronously and a tap made earlier could miss it.
	 */
	private void open(String label) throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains(label));
		host.tap(label);
	}

	@Test
	public void articleSharedToWeiboWithItsForm() throws Exception {
		open("Reading");
		ContentShowView view = DetailTest.find(host.top().getWindow().getDecorView(), ContentShowView.class);
		// The view must finish loading before the toolbar is used, so that the share dialog
		// already has the title it shows.
		host.waitFor(() -> !view.loading);
		// a tap on the tools bar shows the toolbar with its share button
		view.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Both events carry time 0, so the down and up pair at (10, 10) reads as an instant tap on
		// the menu view.
		view.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		host.tap("Share");
		// The full text dump is the failure message, so a failed check shows what the dialog held
		// instead.
		assertTrue(host.texts(), host.texts().contains("Share \"A year of tea\""));
		host.tap("Sina Weibo");
		host.waitFor(() -> host.texts().contains("Share to Sina Weibo"));
		assertTrue(host.texts().contains("Your words *"));
		// find returns the first EditText in tree order in the top window, which here is the share
		// form's input.
		DetailTest.find(host.top().getWindow().getDecorView(), EditText.class).setText("Worth a read");
		host.tap("Send");
		// Success shows only as a toast, so the test polls the latest toast text until it matches.
		host.waitFor(() -> "\"A year of tea\" was shared to Sina Weibo".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void weChatNeedsTheWeChatApp() throws Exception {
		open("Tea of the month");
		host.waitFor(() -> host.texts().contains("Green tea, 250 g"));
		CommodityDetailPageView page = DetailTest.find(host.top().getWindow().getDecorView(), CommodityDetailPageView.class);
		// The button is clicked directly, and settle lets the share screen start before its
		// targets are tapped.
		CommodityDetailPageView.getShareButton(page).performClick();
		host.settle();
		// Both WeChat targets must give the same message, and OK closes it before the next target
		// is tapped.
		for (String target : new String[] { "WeChat", "Moments" }) {
			host.tap(target);
			assertTrue(host.texts(), host.texts().contains("WeChat is not installed"));
			host.tap("OK");
		}
		assertTrue(host.top() instanceof ShareActivity);
		// Neither refused target reached the backend, so its "Shares" list stays empty.
		assertEquals(0, Backend.list("share", "Shares").length());
	}

	@Test
	public void refusedShareShowsWhyAndCanBeTriedAgain() throws Exception {
		Backend.start();
		Backend.reset();
		// Backend is started and reset here by hand because the activity is launched directly
		// rather than reached from the home screen.
		host = new Host();
		// nothing to share: no title
		ShareActivity share = (ShareActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
				.putExtra("ActionItem", new ActionItem()));
		// Two rounds show that a refusal leaves the screen usable: after OK the dialog is hidden,
		// and the same tap gives the same message again.
		for (int i = 0; i < 2; i++) {
			host.tap("Tencent Weibo");
			host.waitFor(() -> host.texts().contains("Nothing to share"));
			host.tap("OK");
			assertFalse(ShareActivity.getDialog(share).isShowing());
		}
		// The refusal keeps ShareActivity open rather than finishing it.
		assertFalse(share.isFinishing());
	}

	@Test
	public void secondTapWhileSharingStartsNothingMore() throws Exception {
		Backend.start();
		Backend.reset();
		host = new Host();
		ShareActivity share = (ShareActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
				.putExtra("ActionItem", new ActionItem()));
		GridView grid = (GridView) share.findViewById(R.id.share_grid);
		// The two clicks at position 3 come back to back with no wait in between, so the second
		// one lands while the first share is still in progress.
		grid.performItemClick(null, 3, 3);
		grid.performItemClick(null, 3, 3);
		host.waitFor(() -> host.texts().contains("Nothing to share"));
		host.tap("OK");
		// Checks every dialog shown during the test, so a LoadingDialog left open by the second
		// click would fail here.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
	}
}
