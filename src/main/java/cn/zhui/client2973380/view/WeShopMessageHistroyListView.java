/*
 * Hosts a chat screen inflated from one layout. Its paging and timing state sits in fields that
 * outside runnables and listeners read and write through static accessors taking the view. setData
 * must run once before any of them: it stores the activity and history, sets listeners on the
 * list, the send button and the preview panel, and then fills the list by running a
 * HistoryUpdateRunnable at once on the calling thread. Later updates go through postHistoryUpdate,
 * which queues the same kind of runnable on the view's handler instead.
 */
package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.CloseResultListener;
import unnamed.DismissDialogListener;
import unnamed.EmptyClickListener;
import unnamed.HistoryLoadRunnable;
import unnamed.HistoryScrollListener;
import unnamed.HistoryUpdateRunnable;
import unnamed.MessageAdapter;
import unnamed.MessageHistoryList;
import unnamed.MessageSendClickListener;
import unnamed.ResultCloseListener;

/**
 * A chat with one user (type 240, "&toUID=N"): the latest page of messages, older pages put above
 * them on scrolling to the top or tapping the "load earlier" row, the input that sends a message,
 * and the preview of the goods a message names. Leaving it tells the screen before to reload
 * (result 60235). The runnables reach its parts through the static accessors.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	public MessageAdapter adapter;
	private BaseActivity activity;
	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * builds the view, and posts through it run on that thread.
	 */
	private Handler handler = new Handler();
	private ActionItem target;
	private MessageHistoryList history;
	/**
	 * Handed out by reference through getMessages, so changes made through that accessor land in
	 * this same list.
	 */
	private ArrayList messages = new ArrayList();
	/**
	 * Pages count from 1; pageCount stays 0 until setPageCount is called.
	 */
	private int page = 1;
	private int pageCount;
	private boolean loading;
	/**
	 * Built once when the view is constructed and returned by getLoadRunnable, so every caller
	 * gets the same instance.
	 */
	private Runnable loadRunnable = new HistoryLoadRunnable(this);
	/**
	 * The pattern gives year-month-day and 24-hour hours and minutes in the default locale; the
	 * one instance is shared by all callers of getDateFormat.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private String firstSendTime;
	private String lastSendTime;
	private ListView listView;

	/**
	 * The input bar: the text to send.
	 */
	public static final class InputView extends LinearLayout {
		/**
		 * The two-argument constructor lets a layout inflate this bar from XML.
		 */
		public InputView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public String getText() {
			// Looks the EditText up by id among the bar's own children on each call, so the layout
			// must place R.id.msg_input inside this bar.
			return ((EditText) findViewById(R.id.msg_input)).getText().toString();
		}

		public void setMessage(String message) {
			((EditText) findViewById(R.id.msg_input)).setText(message);
		}
	}

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.ws_message_history, this);
		listView = (ListView) findViewById(R.id.msg_list);
	}

	/**
	 * Shows the first page of the chat with the user that item's parameters name.
	 */
	public void setData(BaseActivity activity, MessageHistoryList history, ActionItem item) {
		this.activity = activity;
		// Stores the display height in pixels on the activity's screenHeight field.
		activity.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		this.history = history;
		target = item;
		// Only an item with an empty name puts the other user's name from the history into the
		// title; item.name must not be null here.
		if (item.name.equals(""))
			activity.showTitle(history.userName, null);
		listView.setOnScrollListener(new HistoryScrollListener(this));
		findViewById(R.id.msg_send).setOnClickListener(new MessageSendClickListener(this));
		findViewById(R.id.msg_preview).setOnClickListener(new EmptyClickListener(this));
		// Both the close and the key-down callbacks are replaced, so any that were set before on
		// this activity are dropped.
		activity.closeCallback = new CloseResultListener(this);
		activity.keyDownCallback = new ResultCloseListener(this);
		// run() executes here, on the caller's thread, rather than being posted.
		new HistoryUpdateRunnable(this).run();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	/**
	 * The rows, oldest first; a MessageItem of id 0 on top loads earlier ones.
	 */
	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static MessageHistoryList getHistory(WeShopMessageHistroyListView view) {
		return view.history;
	}

	public static void setHistory(WeShopMessageHistroyListView view, MessageHistoryList history) {
		view.history = history;
	}

	public static ActionItem getTarget(WeShopMessageHistroyListView view) {
		return view.target;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageHistroyListView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMessageHistroyListView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static Runnable getLoadRunnable(WeShopMessageHistroyListView view) {
		return view.loadRunnable;
	}

	public static void postHistoryUpdate(WeShopMessageHistroyListView view) {
		// Queues the update on the handler, so code on another thread can have it run on the
		// handler's thread.
		view.handler.post(new HistoryUpdateRunnable(view));
	}

	/**
	 * The format of the messages' times.
	 */
	public static DateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getFirstSendTime(WeShopMessageHistroyListView view) {
		return view.firstSendTime;
	}

	public static void setFirstSendTime(WeShopMessageHistroyListView view, String time) {
		view.firstSendTime = time;
	}

	public static String getLastSendTime(WeShopMessageHistroyListView view) {
		return view.lastSendTime;
	}

	public static void setLastSendTime(WeShopMessageHistroyListView view, String time) {
		view.lastSendTime = time;
	}

	public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		// Tapping OK runs a DismissDialogListener built with this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_error_title)
				.setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener(view)).show();
	}

	public static InputView getInputView(WeShopMessageHistroyListView view) {
		// The layout must declare R.id.msg_input_bar as an InputView, or this cast throws
		// ClassCastException.
		return (InputView) view.findViewById(R.id.msg_input_bar);
	}

	/**
	 * The goods the chat's messages name (GoodsItems).
	 */
	public static List getGoodsList(WeShopMessageHistroyListView view) {
		// Reads through the current history, so after setHistory it returns the new history's
		// goods.
		return view.history.goods;
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.msg_preview);
	}

	public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
		return (ImageView) view.findViewById(R.id.msg_preview_image);
	}

	public static TextView getPreviewName(WeShopMessageHistroyListView view) {
		return (TextView) view.findViewById(R.id.msg_preview_name);
	}

	public static TextView getPreviewDetail(WeShopMessageHistroyListView view) {
		return (TextView) view.findViewById(R.id.msg_preview_detail);
	}

	public static View getCloseView(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.msg_preview_close);
	}

	public static View getArrowView(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.msg_preview_arrow);
	}
}
