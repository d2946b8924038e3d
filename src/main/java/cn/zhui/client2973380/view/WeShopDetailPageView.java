/*
 * Builds a shop product's detail page from a ProductInfo in bind(). Each control is found in
 * ws_detail, gets its own listener object built with this view, and is shown or hidden by listen()
 * depending on whether its data is present. The selected row and column, the SKU id, the unit
 * price, the reply target and the task handles live in private fields. Listeners read and change
 * them through the static accessors. When there are pictures, bind starts a daemon thread running
 * AutoScrollRunnable. onDetachedFromWindow interrupts that thread and cancels tasks through the
 * TaskCanceler. bind finishes by selecting tab 0 and calling DetailDataLoader.onRefresh.
 */
package cn.zhui.client2973380.view;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.MyBorderTextView;
import cn.zhui.client2973380.component.MyGallery;
import cn.zhui.client2973380.component.MyRange;
import unnamed.ActionItem;
import unnamed.AlbumOpenListener;
import unnamed.ApiHelper;
import unnamed.AutoScrollRunnable;
import unnamed.BuyClickListener;
import unnamed.CallClickListener;
import unnamed.ChatClickListener;
import unnamed.CommentListAdapter;
import unnamed.ConsultClickListener;
import unnamed.ContactClickListener;
import unnamed.ContactItem;
import unnamed.DetailDataLoader;
import unnamed.DetailPictureAdapter;
import unnamed.FavoriteAddRunnable;
import unnamed.FavoriteClickListener;
import unnamed.FavoriteListAdapter;
import unnamed.FavoriteRemoveRunnable;
import unnamed.FilterClickListener;
import unnamed.HomepageClickListener;
import unnamed.LoadingDialog;
import unnamed.LoginGuardClickListener;
import unnamed.PicturesClickListener;
import unnamed.PriceChangeListener;
import unnamed.ProductAllCommentsClickListener;
import unnamed.ProductCartClickListener;
import unnamed.ProductCommentSendClickListener;
import unnamed.ProductContactBarClickListener;
import unnamed.ProductInfo;
import unnamed.ProductShareClickListener;
import unnamed.ProductTabActionClickListener;
import unnamed.SecondChatClickListener;
import unnamed.SetTabOneListener;
import unnamed.SetTabTwoListener;
import unnamed.ShopClickListener;
import unnamed.SkuColumnSelectListener;
import unnamed.SkuRowSelectListener;
import unnamed.TabZeroClickListener;
import unnamed.TaskCancelListener;
import unnamed.TaskCanceler;
import unnamed.ToggleExpandListener;
import unnamed.TouchStateListener;

/**
 * A shop product's page: pictures that step by themselves, title, price and favourites, the
 * specification panel with stock, count and total, the shop and its contacts, tabs with the
 * latest comments and a comment input, and the bar with contact, cart, add to cart and buy now.
 * The listeners reach its parts through the static accessors.
 */
public class WeShopDetailPageView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ProductInfo productInfo;
	/**
	 * Bound to the looper of the thread that constructs the view, so posted runnables run there.
	 */
	private Handler uiHandler = new Handler();
	private Dialog progressDialog;
	private InputMethodManager inputMethodManager;
	private MyGallery gallery;
	private boolean galleryShown;
	/**
	 * Stays null when the product has no pictures, which is why onDetachedFromWindow checks it.
	 */
	private Thread scroller;
	private boolean scrollingBackward;
	private boolean manualScroll;
	private View skuPanel;
	/**
	 * Starts true and is changed only through setSkuPanelHidden.
	 */
	private boolean skuPanelHidden = true;
	private View arrowView;
	/**
	 * Entry i is the button for rowSpecs.get(i); columnViews follows columnSpecs the same way.
	 */
	private MyBorderTextView[] rowViews;
	private MyBorderTextView[] columnViews;
	/**
	 * -1 means nothing is chosen yet. updateColumnStates uses rowIndex in an array index, so it
	 * expects a row to be chosen first.
	 */
	private int rowIndex = -1;
	private int columnIndex = -1;
	private long skuId = -1;
	/**
	 * Starts as the parsed list price and can be replaced through setUnitPrice.
	 */
	private double unitPrice;
	private TextView stockText;
	private TextView totalPriceText;
	private MyRange countPicker;
	private TextView cartBadge;
	private View favoriteLayout;
	private View moreFavoritesView;
	private GridView favoriteGrid;
	private ImageView favoriteIcon;
	private TextView favoriteCountText;
	private TextView favoriteText;
	private FavoriteListAdapter favoriteAdapter;
	private EditText commentInput;
	private ListView commentList;
	private CommentListAdapter commentAdapter;
	private String replyPrefix;
	private long replyId;
	private long replyUserId;
	private AsyncTask loginCheckTask;
	private AsyncTask cartCountTask;
	/**
	 * Assigned near the end of bind, so it is null until then; onDetachedFromWindow checks for
	 * that.
	 */
	private TaskCanceler taskCanceler;
	/**
	 * At most three entries, one for each of the three tab listeners built in bind.
	 */
	private TextView[] tabViews;

	public WeShopDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Fields stay null until bind runs, so bind must come before any listener or accessor use.
		inflate(context, R.layout.ws_detail, this);
	}

	public void bind(BaseActivity activity, ActionItem item, ProductInfo info) {
		this.activity = activity;
		actionItem = item;
		productInfo = info;
		ProductInfo.Item product = info.item;
		progressDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// pictures
		gallery = (MyGallery) findViewById(R.id.detail_gallery);
		// True when there is at least one picture URL. It decides both the gallery's visibility
		// and whether the stepping thread starts.
		galleryShown = product.pictureUrls.size() > 0;
		gallery.setVisibility(galleryShown ? VISIBLE : GONE);
		// The adapter is given the gallery's layout height.
		gallery.setAdapter(new DetailPictureAdapter(activity, product.pictureUrls, gallery.getLayoutParams().height));
		gallery.setOnItemClickListener(new AlbumOpenListener(this));
		if (galleryShown) {
			scroller = new Thread(new AutoScrollRunnable(this));
			// A daemon thread does not keep the process alive. It is stopped through interrupt()
			// in onDetachedFromWindow.
			scroller.setDaemon(true);
			scroller.start();
		}
		activity.touchHandler = new TouchStateListener(this);
		listen(R.id.detail_pictures, new PicturesClickListener(this), info.pictures.size() > 0);
		listen(R.id.detail_share, new ProductShareClickListener(this), true);
		// callLink must be non-null here, because length() is called on it.
		listen(R.id.detail_call, new CallClickListener(this), product.callLink.length() > 0);
		((TextView) findViewById(R.id.detail_title)).setText(product.title);
		((TextView) findViewById(R.id.detail_price)).setText(product.priceInfo.format());
		// favourites
		favoriteIcon = (ImageView) findViewById(R.id.detail_fav_icon);
		favoriteIcon.setImageResource(product.favorited ? R.drawable.fav_on : R.drawable.fav_off);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
		favoriteCountText = (TextView) findViewById(R.id.detail_fav_count);
		favoriteLayout = findViewById(R.id.detail_fav_layout);
		favoriteGrid = (GridView) findViewById(R.id.detail_fav_grid);
		moreFavoritesView = findViewById(R.id.detail_fav_more);
		// Runs after favoriteCountText is found, since it writes into that view.
		refreshFavoriteCount(this);
		favoriteAdapter = new FavoriteListAdapter(this, product.favoriteUsers);
		favoriteGrid.setAdapter(favoriteAdapter);
		favoriteLayout.setVisibility(product.favoriteUsers.size() > 0 ? VISIBLE : GONE);
		// Example: a count of 7 shows the "more" view and a count of 6 hides it.
		moreFavoritesView.setVisibility(product.favoriteCount > 6 ? VISIBLE : GONE);
		// specification, count and total
		skuPanel = findViewById(R.id.detail_sku_panel);
		arrowView = findViewById(R.id.detail_arrow);
		stockText = (TextView) findViewById(R.id.detail_stock);
		totalPriceText = (TextView) findViewById(R.id.detail_total);
		countPicker = (MyRange) findViewById(R.id.detail_count);
		countPicker.setOnChange(new PriceChangeListener(this));
		// skus is one flat array with columns entries per row. Example: with 3 column specs, row 1
		// column 2 is skus[1 * 3 + 2] = skus[5]. A single-spec product uses one entry per row.
		int columns = product.multiSpec ? product.columnSpecs.size() : 1;
		rowViews = options(R.id.detail_rows, product.rowSpecs, new SkuRowSelectListener(this));
		// A product without multiSpec gets no column buttons, so columnViews has length 0.
		columnViews = options(R.id.detail_columns, product.multiSpec ? product.columnSpecs : new ArrayList(),
				new SkuColumnSelectListener(this));
		// an option with no SKU in any combination can't be chosen
		for (int i = 0; i < rowViews.length; i++) {
			boolean any = false;
			for (int j = 0; j < columns; j++)
				any |= product.skus[i * columns + j] != null;
			rowViews[i].setEnabled(any);
		}
		// Double.parseDouble throws on a non-numeric amount, which would stop bind here.
		unitPrice = Double.parseDouble(product.priceInfo.amount);
		// The starting total is one unit's price. Example: amount "12.5" shows as the currency
		// followed by "12.50".
		totalPriceText.setText(product.priceInfo.currency + String.format("%.2f", unitPrice));
		cartBadge = (TextView) findViewById(R.id.detail_cart_badge);
		listen(R.id.detail_add_cart, new ToggleExpandListener(this), true);
		listen(R.id.detail_buy, new BuyClickListener(this), true);
		findViewById(R.id.detail_cart).setOnClickListener(new ProductCartClickListener(this));
		listen(R.id.detail_contact, new ProductContactBarClickListener(this), info.shop.contactAction != null);
		// the shop and its contacts
		((TextView) findViewById(R.id.detail_shop_name)).setText(info.shop.name);
		listen(R.id.detail_shop_home, new ShopClickListener(this), true);
		favoriteText = (TextView) findViewById(R.id.detail_shop_fav);
		// The label follows favoriteAddable, and onClick below chooses between add and remove with
		// the same flag.
		favoriteText.setText(info.shop.favoriteAddable ? R.string.shop_favorite : R.string.shop_unfavorite);
		// This is the only view given this class as its listener, so onClick handles just the shop
		// favourite.
		favoriteText.setOnClickListener(this);
		listen(R.id.detail_contact_shop, new LoginGuardClickListener(this), info.shop.contactAction != null);
		listen(R.id.detail_homepage, new HomepageClickListener(this), info.shop.homepageUid > 0);
		listen(R.id.detail_message, new ContactClickListener(this), info.shop.contactUid > 0);
		listen(R.id.detail_filter, new FilterClickListener(this), true);
		listen(R.id.detail_consult, new ConsultClickListener(this), info.consultAction != null);
		listen(R.id.detail_chat, new ChatClickListener(this), info.contacts.size() > 0);
		listen(R.id.detail_chat2, new SecondChatClickListener(this), info.contacts.size() > 1);
		// Only the first two contacts get a button; the first names detail_chat and the second
		// names detail_chat2.
		for (int i = 0; i < info.contacts.size() && i < 2; i++)
			((TextView) findViewById(i == 0 ? R.id.detail_chat : R.id.detail_chat2))
					.setText(((ContactItem) info.contacts.get(i)).name);
		// tabs: comments first
		LinearLayout tabBar = (LinearLayout) findViewById(R.id.detail_tabs);
		// tabViews is capped at three, so tabListeners[i] always exists.
		View.OnClickListener[] tabListeners = { new TabZeroClickListener(this), new SetTabOneListener(this),
				new SetTabTwoListener(this) };
		tabViews = new TextView[Math.min(info.tabs.size(), 3)];
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i] = new TextView(activity);
			tabViews[i].setText(info.tabs.get(i).name);
			// setPadding takes pixels.
			tabViews[i].setPadding(20, 10, 20, 10);
			tabViews[i].setOnClickListener(tabListeners[i]);
			tabBar.addView(tabViews[i]);
		}
		listen(R.id.detail_tab_open, new ProductTabActionClickListener(this), true);
		commentList = (ListView) findViewById(R.id.detail_comment_list);
		commentAdapter = new CommentListAdapter(this, info.commentSection.items);
		commentList.setAdapter(commentAdapter);
		commentList.setVisibility(info.commentSection.items.size() > 0 ? VISIBLE : GONE);
		// The link must be non-null, because length() is called on it.
		listen(R.id.detail_all_comments, new ProductAllCommentsClickListener(this), info.commentSection.link.length() > 0);
		commentInput = (EditText) findViewById(R.id.detail_comment_input);
		listen(R.id.detail_comment_send, new ProductCommentSendClickListener(this), true);
		// Runs after tabViews and productInfo are set, since setTab reads both.
		setTab(0);
		taskCanceler = new TaskCancelListener(this);
		// Loading starts only after every view and listener is in place.
		new DetailDataLoader(this, info).onRefresh();
	}

	/**
	 * The listener is attached even when the view is hidden, so it still works if the view is
	 * shown later.
	 */
	private void listen(int id, View.OnClickListener listener, boolean shown) {
		findViewById(id).setOnClickListener(listener);
		findViewById(id).setVisibility(shown ? VISIBLE : GONE);
	}

	/**
	 * Builds one button per name, in list order, and gives all of them the same listener. That
	 * listener has to tell them apart by the view it receives. Each name must be a String, or the
	 * cast throws.
	 */
	private MyBorderTextView[] options(int id, java.util.List names, View.OnClickListener listener) {
		LinearLayout bar = (LinearLayout) findViewById(id);
		MyBorderTextView[] views = new MyBorderTextView[names.size()];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText((String) names.get(i));
			views[i].setOnClickListener(listener);
			bar.addView(views[i]);
		}
		return views;
	}

	/**
	 * The shop's favourite button adds or removes the shop, as it stands.
	 */
	public void onClick(View view) {
		// The choice is made at click time, and the request runs on a new thread.
		new Thread(productInfo.shop.favoriteAddable ? new FavoriteAddRunnable(this) : new FavoriteRemoveRunnable(this))
				.start();
	}

	/**
	 * Tab 0 shows the comments and the comment input, tabs 1 and 2 their text; tab 2 also opens its
	 * action.
	 */
	public void setTab(int index) {
		for (int i = 0; i < tabViews.length; i++)
			tabViews[i].setTextColor(i == index ? 0xFF1565C0 : 0xFF757575);
		findViewById(R.id.detail_comments).setVisibility(index == 0 ? VISIBLE : GONE);
		TextView text = (TextView) findViewById(R.id.detail_tab_text);
		text.setVisibility(index > 0 ? VISIBLE : GONE);
		// The text is set only when tab index exists in productInfo.tabs; otherwise the previous
		// text remains.
		if (index > 0 && index < productInfo.tabs.size())
			text.setText(productInfo.tabs.get(index).content);
		// The open button shows only on tab 2, and only when a third tab exists and has an
		// actionItem.
		findViewById(R.id.detail_tab_open).setVisibility(
				index == 2 && productInfo.tabs.size() > 2 && productInfo.tabs.get(2).actionItem != null ? VISIBLE : GONE);
	}

	/**
	 * Leaving the page cancels its background tasks and stops the pictures' stepping.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Both checks cover a view that is detached before bind has run, and a product without
		// pictures.
		if (taskCanceler != null)
			taskCanceler.cancelTasks();
		if (scroller != null)
			scroller.interrupt();
	}

	/**
	 * The pictures of the product's description, one under another (BaseActivity's "Pictures").
	 */
	public static View picturesView(BaseActivity activity, ArrayList urls) {
		ScrollView scroll = new ScrollView(activity);
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(VERTICAL);
		scroll.addView(list);
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(activity);
			// With adjustViewBounds and wrap_content height, each image keeps its aspect ratio
			// across the full width.
			image.setAdjustViewBounds(true);
			list.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			// Each URL is built for the screen width and loaded at that width, with defaultImage
			// passed along.
			activity.imageLoader.loadImage(activity, ApiHelper.buildImageUrl(activity, (String) urls.get(i), activity.screenWidth, 0),
					image, activity.defaultImage, activity.screenWidth, 0, null, 0);
		}
		return scroll;
	}

	/**
	 * A ListView as tall as all its rows, for lists inside the page's scroll view.
	 */
	public static class FullListView extends ListView {
		public FullListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// MeasureSpec keeps the size in the low 30 bits, so Integer.MAX_VALUE >> 2 is the
			// largest AT_MOST size it can hold. The list then measures every row instead of
			// scrolling.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		}
	}

	public static void showToast(WeShopDetailPageView view, BaseActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static void refreshFavoriteCount(WeShopDetailPageView view) {
		// Call this after changing favoriteCount, since the text is not updated otherwise.
		view.favoriteCountText.setText(String.valueOf(view.productInfo.item.favoriteCount));
	}

	/**
	 * Columns without a SKU for the chosen row can't be chosen.
	 */
	public static void updateColumnStates(WeShopDetailPageView view) {
		ProductInfo.Item product = view.productInfo.item;
		for (int i = 0; i < view.columnViews.length; i++)
			view.columnViews[i].setEnabled(product.skus[view.rowIndex * product.columnSpecs.size() + i] != null);
	}

	public static void scrollPage(WeShopDetailPageView view, int distance) {
		// Scrolls the page's scroll view vertically; a positive distance moves the content down.
		view.findViewById(R.id.detail_scroll).scrollBy(0, distance);
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static ProductInfo getProductInfo(WeShopDetailPageView view) {
		return view.productInfo;
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	public static Dialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.productInfo.item.id;
	}

	public static String getItemCode(WeShopDetailPageView view) {
		// The same id as getItemId, written as a decimal string.
		return String.valueOf(view.productInfo.item.id);
	}

	public static MyGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean isGalleryShown(WeShopDetailPageView view) {
		return view.galleryShown;
	}

	public static Thread getScroller(WeShopDetailPageView view) {
		return view.scroller;
	}

	public static boolean isScrollingBackward(WeShopDetailPageView view) {
		return view.scrollingBackward;
	}

	public static void setScrollingBackward(WeShopDetailPageView view, boolean backward) {
		view.scrollingBackward = backward;
	}

	public static void setManualScroll(WeShopDetailPageView view, boolean manual) {
		view.manualScroll = manual;
	}

	public static View getSkuPanel(WeShopDetailPageView view) {
		return view.skuPanel;
	}

	public static boolean isSkuPanelHidden(WeShopDetailPageView view) {
		return view.skuPanelHidden;
	}

	public static void setSkuPanelHidden(WeShopDetailPageView view, boolean hidden) {
		view.skuPanelHidden = hidden;
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static MyBorderTextView[] getRowViews(WeShopDetailPageView view) {
		return view.rowViews;
	}

	public static MyBorderTextView[] getColumnViews(WeShopDetailPageView view) {
		return view.columnViews;
	}

	public static int getRowIndex(WeShopDetailPageView view) {
		return view.rowIndex;
	}

	public static void setRowIndex(WeShopDetailPageView view, int index) {
		view.rowIndex = index;
	}

	public static int getColumnIndex(WeShopDetailPageView view) {
		return view.columnIndex;
	}

	public static void setColumnIndex(WeShopDetailPageView view, int index) {
		view.columnIndex = index;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static void setSkuId(WeShopDetailPageView view, long id) {
		view.skuId = id;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double price) {
		view.unitPrice = price;
	}

	public static TextView getStockText(WeShopDetailPageView view) {
		return view.stockText;
	}

	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return view.totalPriceText;
	}

	public static MyRange getCountPicker(WeShopDetailPageView view) {
		return view.countPicker;
	}

	public static TextView getCartBadge(WeShopDetailPageView view) {
		return view.cartBadge;
	}

	public static View getFavoriteLayout(WeShopDetailPageView view) {
		return view.favoriteLayout;
	}

	public static View getMoreFavoritesView(WeShopDetailPageView view) {
		return view.moreFavoritesView;
	}

	public static GridView getFavoriteGrid(WeShopDetailPageView view) {
		return view.favoriteGrid;
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
		return view.favoriteIcon;
	}

	public static TextView getFavoriteText(WeShopDetailPageView view) {
		return view.favoriteText;
	}

	public static FavoriteListAdapter getFavoriteAdapter(WeShopDetailPageView view) {
		return view.favoriteAdapter;
	}

	public static void setFavoriteAdapter(WeShopDetailPageView view, FavoriteListAdapter adapter) {
		view.favoriteAdapter = adapter;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static ListView getCommentList(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static CommentListAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyId(WeShopDetailPageView view) {
		return view.replyId;
	}

	public static void setReplyId(WeShopDetailPageView view, long id) {
		view.replyId = id;
	}

	public static long getReplyUserId(WeShopDetailPageView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long id) {
		view.replyUserId = id;
	}

	public static AsyncTask getLoginCheckTask(WeShopDetailPageView view) {
		return view.loginCheckTask;
	}

	public static void setLoginCheckTask(WeShopDetailPageView view, AsyncTask task) {
		view.loginCheckTask = task;
	}

	public static AsyncTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, AsyncTask task) {
		view.cartCountTask = task;
	}
}
