/*
 * Tests the comment list view on product pages and the evaluation page against the local Backend.
 * open() must run first, as it sets both host and view; rows are read through the list's adapter.
 * Most tests edit Backend lists, or rename a product's ID so its loads fail, then watch the list,
 * dialogs and toasts. A page holds 20 comments, newest first.
 */
package cn.zhui.client2973380;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import cn.zhui.client2973380.view.WeShopCommentListView;
import unnamed.ActionItem;
import unnamed.Comment;
import unnamed.UrlBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
	private Host host;
	/**
	 * Set by open() and replaced when a test opens another list screen.
	 */
	private WeShopCommentListView view;

	private void open(String label) throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains(label));
		host.tap(label);
		// The first WeShopCommentListView found under the new screen's decor view.
		view = ShopProductTest.find(host.top().getWindow().getDecorView(), WeShopCommentListView.class);
	}

	private ListView list() {
		return WeShopCommentListView.getListView(view);
	}

	private Comment row(int i) {
		return (Comment) list().getAdapter().getItem(i);
	}

	/** taps the view id of row i */
	private void tapRow(int i, int id) throws Exception {
		// ListView children are only the rows on screen, so the adapter position is made relative
		// to the first visible one.
		list().getChildAt(i - list().getFirstVisiblePosition()).findViewById(id).performClick();
		host.settle();
	}

	private void send(String text) throws Exception {
		((EditText) view.findViewById(R.id.comment_input)).setText(text);
		host.tap("Send");
	}

	/**
	 * The logged-in user's ID, looked up by UrlBuilder.loginString.
	 */
	private static int userId() throws Exception {
		return Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString).getInt("ID");
	}

	private void dismissDialog(String message) throws Exception {
		assertTrue(host.texts(), host.texts().contains(message));
		host.tap("OK");
	}

	@Test
	public void listPagesOnScrollAndRefreshes() throws Exception {
		open("Jasmine comments");
		// 21 comments for product 5 give a first page of 20, with comment 21 first.
		assertEquals(20, list().getCount());
		assertEquals("Cup 21: Brews well three times.", row(0).subtitle);
		assertTrue(host.texts().contains("Comments: 21"));
		// a refresh that fails keeps the rows, and the next page is added to them
		Backend.find(Backend.list("shop", "Products"), "ID", 5).put("ID", 55);
		host.tap("Refresh");
		Backend.find(Backend.list("shop", "Products"), "ID", 55).put("ID", 5);
		// Reporting the last row as visible (first 0, 20 visible, 20 in all) makes the view fetch
		// page 2, which adds the one remaining comment.
		view.onScroll(list(), 0, 20, 20);
		host.waitFor(() -> list().getCount() == 21);
		assertEquals("Cup 1: Fragrant and light.", row(20).subtitle);
		// After a new comment, Refresh loads page 1 again: the new comment is first and the list
		// drops back to 20 rows.
		Backend.list("shop", "Comments").put(new JSONObject("{ID: 99, ItemID: 5, UserID: 1, Subtitle: New, Likes: []}"));
		host.tap("Refresh");
		host.waitFor(() -> "New".equals(row(0).subtitle));
		assertEquals(20, list().getCount());
		// a page that fails shows the answer's message
		Backend.find(Backend.list("shop", "Products"), "ID", 5).put("ID", 55);
		// The page request fails, and the dialog takes its text from the backend's answer.
		view.onScroll(list(), 0, 20, 20);
		host.waitFor(() -> host.dialog() != null);
		dismissDialog("No such product");
		// a refresh after the failed page shows page 1 again
		Backend.find(Backend.list("shop", "Products"), "ID", 55).put("ID", 5);
		Backend.list("shop", "Comments").put(new JSONObject("{ID: 100, ItemID: 5, UserID: 1, Subtitle: Newer, Likes: []}"));
		// Refresh still asks for page 1 after the failed page, so the newest comment comes first.
		host.tap("Refresh");
		host.waitFor(() -> "Newer".equals(row(0).subtitle));
		Backend.find(Backend.list("shop", "Products"), "ID", 5).put("ID", 55);
		host.tap("Back");
		host.tap("Jasmine comments");
		dismissDialog("No such product");
		// Reopening the list while the product is renamed shows the backend's refusal; with the
		// backend stopped the generic load_failed text shows instead.
		Backend.stop();
		host.tap("Jasmine comments");
		Backend.start();
		dismissDialog(host.top().getString(R.string.load_failed));
	}

	@Test
	public void myCommentsToggleWriteAndReply() throws Exception {
		open("Jasmine comments");
		host.tap("My comments");
		// The user has no comments yet, so only a toast appears and the full list stays with no
		// dialog.
		host.waitFor(() -> "You have no comments here".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("the list stays", 20, list().getCount());
		assertNull(host.dialog());
		// An empty text is refused with a dialog before anything is sent.
		send("");
		dismissDialog("Please write a comment");
		// Reply on row 1 fills the input with that commenter's name as a prefix; the sent comment
		// stores the replied comment's ID, here 21.
		tapRow(1, R.id.reply);
		EditText input = (EditText) view.findViewById(R.id.comment_input);
		assertEquals("@demo:", input.getText().toString());
		input.append(" agreed");
		host.tap("Send");
		host.waitFor(() -> "@demo: agreed".equals(row(0).subtitle));
		JSONArray comments = Backend.list("shop", "Comments");
		JSONObject stored = comments.getJSONObject(comments.length() - 1);
		assertEquals(21, stored.getInt("ReplyID"));
		assertEquals(userId(), stored.getInt("UserID"));
		send("plain");
		host.waitFor(() -> "plain".equals(row(0).subtitle));
		// Without the prefix in the input the comment is sent as a plain one, ReplyID 0.
		assertEquals("the reply prefix is gone", 0, comments.getJSONObject(comments.length() - 1).getInt("ReplyID"));
		host.tap("My comments");
		// My comments now lists the two just sent; a second tap returns to all 20.
		host.waitFor(() -> list().getCount() == 2);
		assertTrue(WeShopCommentListView.isShowingSelf(view));
		host.tap("My comments");
		host.waitFor(() -> list().getCount() == 20);
	}

	@Test
	public void approvalsCountAndRemove() throws Exception {
		open("Tea approvals");
		assertFalse("no reply icon in 222 lists", list().getChildAt(0).findViewById(R.id.reply).isShown());
		// The count button's label carries the approval count: the first tap adds one, the second
		// is refused and the stored Likes stay at one.
		host.tap("Approvals 0");
		host.waitFor(() -> host.texts().contains("Approvals 1"));
		assertEquals("Liked", ShadowToast.getTextOfLatestToast());
		host.tap("Approvals 1");
		host.waitFor(() -> "You like it already".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, Backend.list("shop", "Comments").getJSONObject(0).getJSONArray("Likes").length());
		// no network: nothing is sent and the dialog closes
		shadowOf((ConnectivityManager) host.top().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		host.tap("Approvals 1");
		assertNull(host.dialog());
		tapRow(0, R.id.avatar);
		assertEquals("no home pages from 222 lists", 2, host.depth());
		host.tap("Back");
		// approve and remove: the row fades out
		host.tap("Jasmine comments");
		view = ShopProductTest.find(host.top().getWindow().getDecorView(), WeShopCommentListView.class);
		// In the comments list the count button approves and takes the row out locally: 19 remain,
		// the next comment moves up, and comment 22's Likes holds the user's ID.
		tapRow(0, R.id.count);
		host.waitFor(() -> list().getCount() == 19);
		assertEquals("Cup 20: Nice gift box.", row(0).subtitle);
		assertEquals(userId(), Backend.find(Backend.list("shop", "Comments"), "ID", 22).getJSONArray("Likes").getInt(0));
		host.tap("Refresh");
		// Refresh brings the comment back, and approving it again is refused with a dialog while
		// the rows stay 20.
		host.waitFor(() -> list().getCount() == 20);
		tapRow(0, R.id.count);
		host.waitFor(() -> host.dialog() != null);
		dismissDialog("You like it already");
		assertEquals(20, list().getCount());
	}

	@Test
	public void avatarOpensTheCommentersPage() throws Exception {
		open("Jasmine comments");
		tapRow(0, R.id.avatar);
		ActionItem item = (ActionItem) host.top().getIntent().getSerializableExtra("ActionItem");
		// The avatar opens a type 200009 action whose parameter carries the commenter's ID.
		assertEquals(200009, item.type);
		assertEquals("&hpUid=1", item.actionParam);
	}

	/**
	 * Answers the photo picker's GET_CONTENT request with a 40 × 30 PNG written to the cache
	 * directory, as if the user chose that file.
	 */
	private void pick(File dir, String name) throws Exception {
		host.tap("Add photo");
		Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		host.settle();
	}

	@Test
	public void evaluationUploadsPhotosRetriesAndSubmits() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("Evaluate tea"));
		host.tap("Evaluate tea");
		File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
		pick(dir, "a.png");
		host.waitFor(() -> host.texts().contains("Uploaded"));
		// The second photo is picked while the backend is down, so its upload is marked failed;
		// the retry runs after the restart.
		Backend.stop();
		pick(dir, "b.png");
		Backend.start();
		host.waitFor(() -> host.texts().contains("Failed, tap to retry"));
		host.tap("Failed, tap to retry");
		host.waitFor(() -> !host.texts().contains("Failed, tap to retry"));
		JSONArray uploads = Backend.list("comments", "Uploads");
		// Both photos reach the backend, the first with a non-empty body.
		assertEquals(2, uploads.length());
		assertTrue(uploads.getJSONObject(0).getInt("Size") > 0);
		host.tap("Submit");
		// Submitting without text is refused.
		dismissDialog("Please write a comment");
		Activity page = host.top();
		((EditText) page.findViewById(R.id.evaluation_text)).setText("Fresh and green");
		host.tap("Submit");
		assertTrue(page.isFinishing());
		assertEquals("Posted", ShadowToast.getTextOfLatestToast());
		JSONArray comments = Backend.list("shop", "Comments");
		JSONObject stored = comments.getJSONObject(comments.length() - 1);
		assertEquals("Fresh and green", stored.getString("Subtitle"));
		// The stored comment carries the text, score 5 and the paths of both uploaded images.
		assertEquals(5, stored.getInt("Score"));
		assertEquals(2, stored.getJSONArray("Images").length());
		assertEquals("/images/photo2_120x120.png", stored.getJSONArray("Images").getString(1));
	}
}
