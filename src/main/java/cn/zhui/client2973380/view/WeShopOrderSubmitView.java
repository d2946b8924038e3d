/*
 * Shows the order to confirm and keeps its running amounts, receiver and count state in fields.
 * Separate click, dismiss and result listeners read and change those fields through static
 * accessors taking the view. setOrderInfo must run first: it stores the activity and order, fills
 * every field, computes the first total, and installs the listeners and the activity's result
 * callback. After that, setTotal, subtractFromTotal and addToTotal let callers change the total,
 * while setShipping and setPromotion redraw their own text.
 */
package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.BuyCountClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmResult;
import unnamed.OrderErrorDismissListener;
import unnamed.OrderPayClickListener;
import unnamed.OrderSubmitClickListener;
import unnamed.PriceQueryResponse;
import unnamed.ReceiverInfo;
import unnamed.ReceiverSelectResultListener;
import unnamed.SubmitClickListener;

/**
 * The order confirmation (extra "WsOrderInfo"): the item, its count (the count dialog), the
 * receiver (add or choose one), shipping, promotion, a comment and the total; then submit. The
 * total is price × count − promotion + shipping. The listeners reach its parts through the
 * static accessors below.
 */
public class WeShopOrderSubmitView extends ScrollView {
	private BaseActivity activity;
	private OrderConfirmResult info;
	private Dialog loadingDialog;
	/**
	 * Bound to the looper of the thread that builds the view, so posts through it run there.
	 */
	private Handler uiHandler = new Handler();
	private Dialog countDialog;
	private PriceQueryResponse priceResponse;
	/**
	 * Starts empty rather than null.
	 */
	private String buyComment = "";
	private long receiverId;
	private int regionId;
	private int pendingCount;
	private boolean countChanged;
	private double promotion;
	private double shipping;
	private double total;
	private EditText commentEdit;
	private TextView totalText, countText, nameText, mobileText, addressText, shippingText, promotionText;
	private View receiverBox, noReceiverText;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		// Inflates the layout into this ScrollView and caches its text and box views; none of them
		// are filled until setOrderInfo.
		LayoutInflater.from(context).inflate(R.layout.ws_order_submit, this);
		commentEdit = (EditText) findViewById(R.id.order_comment);
		totalText = (TextView) findViewById(R.id.order_total);
		countText = (TextView) findViewById(R.id.order_count);
		nameText = (TextView) findViewById(R.id.order_receiver_name);
		mobileText = (TextView) findViewById(R.id.order_receiver_mobile);
		addressText = (TextView) findViewById(R.id.order_receiver_address);
		shippingText = (TextView) findViewById(R.id.order_shipping);
		promotionText = (TextView) findViewById(R.id.order_promotion);
		receiverBox = findViewById(R.id.order_receiver_box);
		noReceiverText = findViewById(R.id.order_receiver_none);
	}

	public void setOrderInfo(BaseActivity activity, OrderConfirmResult info) {
		this.activity = activity;
		this.info = info;
		// The loading dialog is created once here, tied to this activity.
		loadingDialog = LoadingDialog.create(activity);
		activity.showTitle(activity.getString(R.string.order_title), null);
		OrderConfirmResult.Item item = info.item;
		((TextView) findViewById(R.id.order_item)).setText(item.title);
		((TextView) findViewById(R.id.order_spec)).setText(item.spec);
		((TextView) findViewById(R.id.order_price)).setText(item.price.currency + item.price.value);
		// The count shown is the order's buyCount, which is also what the first total multiplies
		// by.
		countText.setText(String.valueOf(item.buyCount));
		ReceiverInfo receiver = info.receiver;
		// With no receiver the box is hidden and the "none" text is shown, and receiverId and
		// regionId keep their starting 0.
		receiverBox.setVisibility(receiver != null ? VISIBLE : GONE);
		noReceiverText.setVisibility(receiver != null ? GONE : VISIBLE);
		if (receiver != null) {
			nameText.setText(receiver.receiverName);
			mobileText.setText(receiver.mobile);
			addressText.setText(receiver.address);
			receiverId = receiver.id;
			regionId = receiver.regionId;
		}
		// Shipping and promotion must be stored before the total below reads them. Both format
		// through getCurrency, which needs info to be set above.
		setShipping(this, info.shipping);
		setPromotion(this, info.promotion);
		// Example: price "10.00", count 2, promotion 3 and shipping 5 give 10×2−3+5 = 22, shown as
		// the currency then "22.00". A price string that is not a number throws
		// NumberFormatException out of this method.
		total = Double.parseDouble(item.price.value) * item.buyCount - promotion + shipping;
		// Two decimals in the default locale.
		totalText.setText(getCurrency(this) + String.format("%.2f", total));
		TextView payLink = (TextView) findViewById(R.id.order_pay_link);
		// The pay link shows only when the order carries a payUrl, and its text is that link's
		// name; the click listener is set either way.
		payLink.setVisibility(info.order.payUrl != null ? VISIBLE : GONE);
		if (info.order.payUrl != null)
			payLink.setText(info.order.payUrl.name);
		payLink.setOnClickListener(new OrderPayClickListener(this));
		findViewById(R.id.order_receiver).setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.order_count_row).setOnClickListener(new BuyCountClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitClickListener(this));
		// Replaces any result callback already on the activity.
		activity.resultCallback = new ReceiverSelectResultListener(this);
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	/**
	 * Returns the activity given to setOrderInfo, null before that call.
	 */
	public static Context getContext(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static OrderConfirmResult getOrderInfo(WeShopOrderSubmitView view) {
		return view.info;
	}

	public static OrderConfirmResult.Order getOrder(WeShopOrderSubmitView view) {
		// Like the other accessors that read through info, this needs setOrderInfo to have run.
		return view.info.order;
	}

	/** the loading dialog, shown while the receivers load and the order is sent */
	public static Dialog getLoadingDialog(WeShopOrderSubmitView view) {
		return view.loadingDialog;
	}

	public static EditText getCommentEdit(WeShopOrderSubmitView view) {
		return view.commentEdit;
	}

	public static OrderConfirmResult.Item getItem(WeShopOrderSubmitView view) {
		return view.info.item;
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.info.deliver;
	}

	public static Handler getUiHandler(WeShopOrderSubmitView view) {
		return view.uiHandler;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	/** the count chosen in the count dialog, not yet priced */
	public static int getPendingCount(WeShopOrderSubmitView view) {
		return view.pendingCount;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static double getPromotion(WeShopOrderSubmitView view) {
		return view.promotion;
	}

	public static double getShipping(WeShopOrderSubmitView view) {
		return view.shipping;
	}

	public static String getCurrency(WeShopOrderSubmitView view) {
		// Every amount text on this screen uses this currency from the item's price.
		return view.info.item.price.currency;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static TextView getTotalText(WeShopOrderSubmitView view) {
		return view.totalText;
	}

	public static TextView getCountText(WeShopOrderSubmitView view) {
		return view.countText;
	}

	public static View getReceiverBox(WeShopOrderSubmitView view) {
		return view.receiverBox;
	}

	public static TextView getNameText(WeShopOrderSubmitView view) {
		return view.nameText;
	}

	public static TextView getMobileText(WeShopOrderSubmitView view) {
		return view.mobileText;
	}

	public static TextView getAddressText(WeShopOrderSubmitView view) {
		return view.addressText;
	}

	public static View getNoReceiverText(WeShopOrderSubmitView view) {
		return view.noReceiverText;
	}

	/** the region of the receiver that shipping was priced for */
	public static int getRegionId(WeShopOrderSubmitView view) {
		return view.regionId;
	}

	/** the count a receiver's shipping is priced for: the order's */
	public static int getBuyCount(WeShopOrderSubmitView view) {
		return view.info.item.buyCount;
	}

	public static void setCountChanged(WeShopOrderSubmitView view, boolean countChanged) {
		view.countChanged = countChanged;
	}

	public static void setPendingCount(WeShopOrderSubmitView view, int count) {
		view.pendingCount = count;
	}

	/**
	 * The order's receiver, the one shown: the order has an address from now on.
	 */
	public static void setReceiverId(WeShopOrderSubmitView view, long receiverId) {
		view.receiverId = receiverId;
		view.info.hasReceiver = true;
		// Copies the address text now on screen into the order, so the address view must be filled
		// before this is called.
		view.info.order.address = view.addressText.getText().toString();
	}

	public static void setShipping(WeShopOrderSubmitView view, double shipping) {
		view.shipping = shipping;
		// Keeps the number and its text in step; a shipping of 5 shows as the currency then
		// "5.00".
		view.shippingText.setText(getCurrency(view) + String.format("%.2f", shipping));
	}

	public static void setBuyComment(WeShopOrderSubmitView view, String buyComment) {
		view.buyComment = buyComment;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog countDialog) {
		view.countDialog = countDialog;
	}

	public static void setPriceResponse(WeShopOrderSubmitView view, PriceQueryResponse response) {
		view.priceResponse = response;
	}

	public static void setPromotion(WeShopOrderSubmitView view, double promotion) {
		view.promotion = promotion;
		// A promotion of 3 shows as "-", the currency, then "3.00".
		view.promotionText.setText("-" + getCurrency(view) + String.format("%.2f", promotion));
	}

	public static void setRegionId(WeShopOrderSubmitView view, int regionId) {
		view.regionId = regionId;
	}

	public static void setTotal(WeShopOrderSubmitView view, double total) {
		// Sets the number only; updating the total text is left to the caller through
		// getTotalText.
		view.total = total;
	}

	/** takes an amount out of the total, before it changes */
	public static void subtractFromTotal(WeShopOrderSubmitView view, double old) {
		// With a total of 22 and shipping going from 5 to 8, subtracting 5 here and then adding 8
		// gives 25.
		view.total -= old;
	}

	/** puts the changed amount into the total */
	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static void showError(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		// Tapping OK runs an OrderErrorDismissListener built with this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_error_title)
				.setMessage(message).setPositiveButton(R.string.ok, new OrderErrorDismissListener(view)).show();
	}

	public static void showToast(WeShopOrderSubmitView view, Context context, String message) {
		// Uses the context passed in, not the view's activity.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
