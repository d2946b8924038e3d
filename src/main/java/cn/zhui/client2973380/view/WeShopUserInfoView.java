/*
 * Builds the account page from a UserInfoResult. The constructor inflates the layout and labels
 * the five order-state cells, keeping their badge views. showUserInfo then fills the title and
 * info panel, wires the click listeners, adds one row per followed item and starts counting orders
 * on a background thread. The helper tasks and listeners hold this view and reach its fields and
 * child views only through the static accessors. showUserInfo must run before anything reads
 * activity or userInfo, since both stay null until then.
 */
package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.RoundImageView;
import unnamed.ApiHelper;
import unnamed.AvatarLoadTask;
import unnamed.DisplayUtil;
import unnamed.FeedItem;
import unnamed.FooterClickListener;
import unnamed.IndexedActionClickListener;
import unnamed.OrderCountLoadTask;
import unnamed.PrimaryListItemClickListener;
import unnamed.ProductItem;
import unnamed.PullState;
import unnamed.SecondListItemClickListener;
import unnamed.SecondaryFirstClickListener;
import unnamed.SecondarySecondClickListener;
import unnamed.SecondaryThirdClickListener;
import unnamed.ThirdListItemClickListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoDialogDismissListener;
import unnamed.UserInfoFilter3ClickListener;
import unnamed.UserInfoFilter4ClickListener;
import unnamed.UserInfoFilter5ClickListener;
import unnamed.UserInfoFilter6ClickListener;
import unnamed.UserInfoFilter8ClickListener;
import unnamed.UserInfoLinkClickListener;
import unnamed.UserInfoMessageClickListener;
import unnamed.UserInfoOptionsClickListener;
import unnamed.UserInfoPanelTouchListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultHandler;
import unnamed.UserInfoSiteClickListener;
import unnamed.UserInfoSiteLabelClickListener;
import unnamed.UserInfoTagClickListener;

/**
 * The account page: the user with the profile, the orders of five states (each with its count),
 * the user's screens, the options, and the shops the user follows with their products and
 * links. Pulled down past its top, the page counts the orders again.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created with no looper argument, so it is bound to the thread that constructs the view;
	 * avatar loads and showMessage dialogs run through it, so that thread has to be the UI thread.
	 */
	private Handler handler = new Handler();
	private UserInfoResult userInfo;
	private UserInfoResult.Profile profile;
	/**
	 * Written by both setActionType and setLastActionType and read back through getLastActionType.
	 */
	private int lastActionType;
	/**
	 * Fed every touch event in dispatchTouchEvent, together with whether the scroll view is at its
	 * top.
	 */
	private PullState position = new PullState();
	private ScrollView scrollView;
	/**
	 * Order counters indexed 0 to 4 in the same order as the states array below; getFirstBadge to
	 * getFifthBadge return them in that order.
	 */
	private TextView[] badges = new TextView[5];

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.ws_user_info, this);
		scrollView = (ScrollView) findViewById(R.id.ui_scroll);
		// The five cells share one sub-layout, so each is found by its own id and then by its
		// ui_state and ui_badge children. states and labels must keep the same length and order:
		// index 4, for example, pairs ui_filter8 with ui_refunds and badges[4].
		int[] states = { R.id.ui_filter3, R.id.ui_filter4, R.id.ui_filter5, R.id.ui_filter6, R.id.ui_filter8 };
		int[] labels = { R.string.ui_to_pay, R.string.ui_to_ship, R.string.ui_shipped, R.string.ui_to_review,
				R.string.ui_refunds };
		for (int i = 0; i < states.length; i++) {
			((TextView) findViewById(states[i]).findViewById(R.id.ui_state)).setText(labels[i]);
			badges[i] = (TextView) findViewById(states[i]).findViewById(R.id.ui_badge);
		}
	}

	public void showUserInfo(BaseActivity activity, UserInfoResult info, String plusParams) {
		this.activity = activity;
		userInfo = info;
		// Replaces the activity's result callback, so results that come back to the activity reach
		// this page instead of whatever handler was set before.
		activity.resultCallback = new UserInfoResultHandler(this);
		((TextView) findViewById(R.id.title)).setText(info.userName);
		// Posted rather than run here, so the avatar load happens after this method returns, on
		// the handler's thread.
		handler.post(new AvatarLoadTask(this));
		profile = info.profile;
		// Without a profile or its info the panel is hidden; otherwise its text comes from
		// profile.info.content.
		if (profile != null && profile.info != null)
			showInfo(profile.info, profile.info.content);
		else
			findViewById(R.id.ui_info).setVisibility(GONE);
		// Touch positions are already tracked in dispatchTouchEvent; this listener additionally
		// receives the scroll view's own touches.
		scrollView.setOnTouchListener(new UserInfoPanelTouchListener(this));
		findViewById(R.id.ui_filter3).setOnClickListener(new UserInfoFilter3ClickListener(this));
		findViewById(R.id.ui_filter4).setOnClickListener(new UserInfoFilter4ClickListener(this));
		findViewById(R.id.ui_filter5).setOnClickListener(new UserInfoFilter5ClickListener(this));
		findViewById(R.id.ui_filter6).setOnClickListener(new UserInfoFilter6ClickListener(this));
		findViewById(R.id.ui_filter8).setOnClickListener(new UserInfoFilter8ClickListener(this));
		// 210 and 250 are the same numbers that ActionLauncher maps to ReceiverMgtLoadTask and
		// ShopCartLoadTask.
		findViewById(R.id.ui_receivers).setOnClickListener(new IndexedActionClickListener(this, 210));
		findViewById(R.id.ui_cart).setOnClickListener(new IndexedActionClickListener(this, 250));
		findViewById(R.id.ui_friends).setOnClickListener(new unnamed.UserInfoRequestClickListener(this));
		findViewById(R.id.ui_options).setOnClickListener(new UserInfoOptionsClickListener(this));
		LinearLayout follows = (LinearLayout) findViewById(R.id.ui_follows);
		// Each element is cast to FeedItem, so any other type throws ClassCastException. Rows are
		// appended, so a second call adds a further set after the first.
		for (int i = 0; i < info.items.size(); i++)
			follows.addView(followRow((FeedItem) info.items.get(i)));
		// Every call starts a new counting thread.
		new Thread(new OrderCountLoadTask(this)).start();
	}

	public void showInfo(UserInfoResult.Info info, String content) {
		((TextView) findViewById(R.id.ui_info_title)).setText(info.title);
		((TextView) findViewById(R.id.ui_info_content)).setText(content);
	}

	/**
	 * A followed shop: its owner, three of its products and its others, those of it the user
	 * favours, and its links.
	 */
	private View followRow(FeedItem item) {
		// Inflated with no parent, so the row attaches only when showUserInfo adds it; it reads
		// activity, which showUserInfo has already set.
		View row = inflate(activity, R.layout.ws_user_follow, null);
		handler.post(new UserInfoAvatarLoader(this, item, (RoundImageView) row.findViewById(R.id.avatar)));
		((TextView) row.findViewById(R.id.title)).setText(item.user.name);
		row.findViewById(R.id.uf_home).setOnClickListener(new UserInfoMessageClickListener(this, item));
		// The primary list fills up to three slots, and a slot is shown only when its index is
		// below the list size: with two products, uf_p1 and uf_p2 show and uf_p3 is hidden.
		ArrayList products = item.primary.products;
		product(row, R.id.uf_p1, products, 0, new PrimaryListItemClickListener(this, item));
		product(row, R.id.uf_p2, products, 1, new SecondListItemClickListener(this, item));
		product(row, R.id.uf_p3, products, 2, new ThirdListItemClickListener(this, item));
		// The "more" link appears only when primary.moreAction is non-null.
		link(row, R.id.uf_more, item.primary.moreAction != null, new FooterClickListener(this, item));
		products = item.secondary.products;
		// The favoured section is hidden when the secondary list is empty; its three slots follow
		// the same index rule as the primary ones.
		row.findViewById(R.id.uf_favoured).setVisibility(products.isEmpty() ? GONE : VISIBLE);
		product(row, R.id.uf_s1, products, 0, new SecondaryFirstClickListener(this, item));
		product(row, R.id.uf_s2, products, 1, new SecondarySecondClickListener(this, item));
		product(row, R.id.uf_s3, products, 2, new SecondaryThirdClickListener(this, item));
		// The site label and the site are both keyed on site.url, so they show or hide together.
		link(row, R.id.uf_location, item.location.url != null, new UserInfoLinkClickListener(this, item));
		link(row, R.id.uf_site_label, item.site.url != null, new UserInfoSiteLabelClickListener(this, item));
		link(row, R.id.uf_site, item.site.url != null, new UserInfoSiteClickListener(this, item));
		link(row, R.id.uf_tag, item.tag.url != null, new UserInfoTagClickListener(this, item));
		// Text is set only on links that are shown; hidden ones keep the text from the layout.
		if (item.location.url != null)
			((TextView) row.findViewById(R.id.uf_location)).setText(item.location.url.name);
		if (item.site.url != null)
			((TextView) row.findViewById(R.id.uf_site)).setText(item.site.url.name);
		if (item.tag.url != null)
			((TextView) row.findViewById(R.id.uf_tag)).setText(item.tag.url.name);
		return row;
	}

	private void product(View row, int id, ArrayList products, int index, View.OnClickListener listener) {
		ImageView image = (ImageView) row.findViewById(id);
		// The listener is attached even when the slot is hidden.
		link(row, id, index < products.size(), listener);
		if (index >= products.size())
			return;
		// The same 64dp size in pixels is used both in the image URL request and as the loader's
		// target size.
		int size = DisplayUtil.dpToPx(activity, 64);
		ProductItem product = (ProductItem) products.get(index);
		image.setContentDescription(product.title);
		// Only the first image is used; a product with no images gets no load call.
		if (!product.images.isEmpty())
			activity.imageLoader.loadImage(activity, ApiHelper.buildImageUrl(activity, (String) product.images.get(0), size,
					size), image, activity.defaultImage, size, size, null, 0);
	}

	private static void link(View row, int id, boolean shown, View.OnClickListener listener) {
		// GONE removes the view from the layout, so hidden links take up no space.
		row.findViewById(id).setVisibility(shown ? VISIBLE : GONE);
		row.findViewById(id).setOnClickListener(listener);
	}

	/**
	 * The header moves with the pull, after the page's position has followed it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Tracked before super so the PullState sees every event, even one a child consumes.
		position.track(event, scrollView.getScrollY() == 0);
		return super.dispatchTouchEvent(event);
	}

	// ---- the page's state, as its tasks read and set it

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	/**
	 * A message in a dialog; called from any thread.
	 */
	public static void showMessage(final WeShopUserInfoView view, final BaseActivity activity, final String message) {
		// Posting lets worker threads call this; the dialog is built and shown on the handler's
		// thread.
		view.handler.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage(message)
						.setPositiveButton(R.string.ok, new UserInfoDialogDismissListener(view)).show();
			}
		});
	}

	public static ImageView getAvatarImage(WeShopUserInfoView view) {
		// Looked up on every call rather than cached.
		return (ImageView) view.findViewById(R.id.avatar);
	}

	public static UserInfoResult getUserInfo(WeShopUserInfoView view) {
		return view.userInfo;
	}

	public static TextView getFirstBadge(WeShopUserInfoView view) {
		return view.badges[0];
	}

	public static TextView getSecondBadge(WeShopUserInfoView view) {
		return view.badges[1];
	}

	public static TextView getThirdBadge(WeShopUserInfoView view) {
		return view.badges[2];
	}

	public static TextView getFourthBadge(WeShopUserInfoView view) {
		return view.badges[3];
	}

	public static TextView getFifthBadge(WeShopUserInfoView view) {
		return view.badges[4];
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.findViewById(R.id.ui_loading);
	}

	public static View getHeaderView(WeShopUserInfoView view) {
		return view.findViewById(R.id.ui_header);
	}

	public static PullState getPosition(WeShopUserInfoView view) {
		return view.position;
	}

	public static View getRefreshHint(WeShopUserInfoView view) {
		return view.findViewById(R.id.ui_hint);
	}

	/**
	 * Counts the orders again.
	 */
	public static void refresh(WeShopUserInfoView view) {
		// Touches views, so it must be called on the UI thread; the hint is hidden and the loading
		// view shown before the thread starts.
		getRefreshHint(view).setVisibility(GONE);
		getLoadingView(view).setVisibility(VISIBLE);
		new Thread(new OrderCountLoadTask(view)).start();
	}

	/**
	 * Moves the header by step, not above its resting place (150dp above the page).
	 */
	public static void moveHeader(WeShopUserInfoView view, int step) {
		// The cast requires the header's parent to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getHeaderView(view).getLayoutParams();
		// Clamped only from below: if the limit is -300 px and the margin is -280, a step of -50
		// gives -330, which becomes -300. Positive steps are not limited.
		params.topMargin = Math.max(-DisplayUtil.dpToPx(view.activity, 150), params.topMargin + step);
		// Setting the params again is what makes the header lay out at the new margin.
		getHeaderView(view).setLayoutParams(params);
	}

	/** the type of the screen opened last, for what to do when it returns */
	public static void setActionType(WeShopUserInfoView view, int type) {
		// Writes the same field as setLastActionType.
		view.lastActionType = type;
	}

	public static void setLastActionType(WeShopUserInfoView view, int type) {
		view.lastActionType = type;
	}

	public static int getLastActionType(WeShopUserInfoView view) {
		return view.lastActionType;
	}

	public static UserInfoResult.Profile getProfile(WeShopUserInfoView view) {
		return view.profile;
	}

	public static void setProfile(WeShopUserInfoView view, UserInfoResult.Profile profile) {
		view.profile = profile;
	}

	public static View getInfoPanel(WeShopUserInfoView view) {
		return view.findViewById(R.id.ui_info);
	}

	public static String getHideAccountFlag(WeShopUserInfoView view) {
		// userInfo is null before showUserInfo, so calling this earlier throws
		// NullPointerException.
		return view.userInfo.hideAccount;
	}
}
