/*
 * Shows the share screen. onCreate reads the page's title, image URL, description and action item
 * from the intent, fills in the heading, and puts four share targets, typed 1 to 4, into a grid
 * whose clicks go to ShareItemClickListener. Beyond that setup, the click listener and anything it
 * starts reach the page data, the busy flag, the current dialog, the result and the main-thread
 * handler through the static accessors.
 */
package cn.zhui.client2973380;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ShareCancelListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Shares a page (extras "Title", "ImageURL", "Description", "ActionItem") to the target picked in
 * the grid. WeChat (types 1, 2) needs the WeChat app; the share goes to the backend, whose answer
 * is the share's form, shown next (ShareRequestTask).
 */
public class ShareActivity extends Activity {
	/**
	 * Holds the ShareItems in grid order; the adapter is given this same list.
	 */
	private List items = new ArrayList();
	private ActionItem actionItem;
	private String title;
	private String imageUrl;
	private String description;
	/**
	 * Written only by setDialog and read through getDialog.
	 */
	private Dialog dialog;
	/** a share request is running */
	private boolean busy;
	/**
	 * Null until setResult stores one.
	 */
	private ActionInfo result;
	/**
	 * Created in onCreate on the main thread, so anything posted to it runs there.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		handler = new Handler();
		// Cast from the Serializable extra; null when the caller did not pass one.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = extra("Title");
		imageUrl = extra("ImageURL");
		description = extra("Description");
		((TextView) findViewById(R.id.share_title)).setText(getString(R.string.share_heading, title));
		// The last argument is the target's type; the two WeChat entries come first, with types 1
		// and 2.
		items.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		items.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		items.add(new ShareItem(this, R.drawable.share_sina, getString(R.string.share_sina), 3));
		items.add(new ShareItem(this, R.drawable.share_tencent, getString(R.string.share_tencent), 4));
		GridView grid = (GridView) findViewById(R.id.share_grid);
		grid.setAdapter(new ShareGridAdapter(this, this, items));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
	}

	/**
	 * The extra name of the intent; "" when the caller left it out.
	 */
	private String extra(String name) {
		String value = getIntent().getStringExtra(name);
		return value == null ? "" : value;
	}

	/**
	 * A message with one button that only closes it.
	 */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog is built on the given context, which need not be this activity, but its
		// button's listener is always handed this activity.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, new ShareCancelListener(activity))
				.show();
	}

	public static List getItems(ShareActivity activity) {
		return activity.items;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getTitle(ShareActivity activity) {
		return activity.title;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static Dialog getDialog(ShareActivity activity) {
		return activity.dialog;
	}

	public static void setDialog(ShareActivity activity, Dialog dialog) {
		activity.dialog = dialog;
	}

	public static boolean isBusy(ShareActivity activity) {
		return activity.busy;
	}

	public static void setBusy(ShareActivity activity, boolean busy) {
		activity.busy = busy;
	}

	public static ActionInfo getResult(ShareActivity activity) {
		return activity.result;
	}

	public static void setResult(ShareActivity activity, ActionInfo result) {
		activity.result = result;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
