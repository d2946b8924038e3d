/*
 * Shows a cart list. The constructor inflates the layout and wires the toggle. setCartInfo stores
 * the activity and the cart, sets the title and result callback, then runs a CartListUpdater
 * directly. Later, reloadCart runs a CartLoader on a new thread, and updateCartViews posts a new
 * CartListUpdater to the UI handler. The adapter sits in a static field shared by every instance,
 * and onClick uses it to refresh the total, so setCartAdapter must be called before the toggle is
 * tapped.
 */
package cn.zhui.client2973380.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartListUpdater;
import unnamed.CartLoader;
import unnamed.CartResult;

/**
 * The user's cart (type 250): the lines grouped by shop, each with a check that counts it in the
 * total; the toggle checks all or none. Tapping a line orders it; the cart loads again when that
 * screen returns.
 */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {
	/**
	 * Static, so the last adapter set serves every cart view; it is null until setCartAdapter
	 * runs.
	 */
	private static CartAdapter cartAdapter;
	private BaseActivity activity;
	private CartResult cart;
	/**
	 * Read and written only through the static accessors.
	 */
	private boolean pendingUpdate;
	/**
	 * Starts empty; setItems replaces the whole list, and onClick works on whichever list is held.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Bound to the thread that constructs the view, so posted updates run there.
	 */
	private Handler uiHandler = new Handler();
	private ImageView toggleIcon;
	private TextView totalText;
	private ListView listView;

	public WeShopCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.ws_cart, this);
		toggleIcon = (ImageView) findViewById(R.id.cart_toggle);
		totalText = (TextView) findViewById(R.id.cart_total);
		listView = (ListView) findViewById(R.id.cart_list);
		findViewById(R.id.cart_select_all).setOnClickListener(this);
	}

	public void setCartInfo(BaseActivity activity, CartResult cart) {
		this.activity = activity;
		this.cart = cart;
		activity.showTitle(activity.getString(R.string.cart_title), null);
		activity.resultCallback = new CartActivityResultListener(this);
		// Run directly, not posted, so setCartInfo has to be called on the UI thread.
		new CartListUpdater(this).run();
	}

	/**
	 * The toggle: all lines checked unless all are, then none.
	 */
	public void onClick(View v) {
		// all stays true only if every line is selected or has itemId 0. Example: with three
		// lines, two selected and one with itemId 0, all is true, and the next loop clears all
		// three.
		boolean all = true;
		for (int i = 0; i < items.size(); i++)
			all &= ((CartItem) items.get(i)).selected || ((CartItem) items.get(i)).itemId == 0;
		// Every line is set, including those with itemId 0, which are skipped in the check above.
		for (int i = 0; i < items.size(); i++)
			((CartItem) items.get(i)).selected = !all;
		// The icon shows off when all was true, because every line is now unchecked. With an empty
		// list all stays true, so the icon goes off and no line changes.
		toggleIcon.setImageResource(all ? R.drawable.cart_check_off : R.drawable.cart_check_on);
		cartAdapter.refreshTotal();
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static CartResult getCart(WeShopCartView view) {
		return view.cart;
	}

	public static void setCart(WeShopCartView view, CartResult cart) {
		view.cart = cart;
	}

	/**
	 * Called from the loader's thread: the list is built again on the UI thread.
	 */
	public static void updateCartViews(WeShopCartView view) {
		// A new updater is posted on each call, so calls from the loader's thread never touch
		// views directly.
		view.uiHandler.post(new CartListUpdater(view));
	}

	public static void reloadCart(WeShopCartView view) {
		// Each call starts its own thread with a fresh CartLoader.
		new Thread(new CartLoader(view)).start();
	}

	public static boolean isPendingUpdate(WeShopCartView view) {
		return view.pendingUpdate;
	}

	public static void setPendingUpdate(WeShopCartView view, boolean pending) {
		view.pendingUpdate = pending;
	}

	public static ImageView getToggleIcon(WeShopCartView view) {
		return view.toggleIcon;
	}

	public static ArrayList getItems(WeShopCartView view) {
		return view.items;
	}

	public static void setItems(WeShopCartView view, ArrayList items) {
		view.items = items;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return view.totalText;
	}

	public static ListView getListView(WeShopCartView view) {
		return view.listView;
	}

	public static void setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static CartAdapter getCartAdapter() {
		return cartAdapter;
	}
}
