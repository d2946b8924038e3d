/*
 * Fills a scrolling order page from an OrderInfo, and opens the logistics steps by starting
 * BaseActivity again with the same order as an extra. setOrder must run before the logistics
 * button is tapped, because onClick puts the order field into the intent.
 */
package cn.zhui.client2973380.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.OrderInfo;

/**
 * One of the user's orders (extra "OrderInfo"): what was bought, the amounts, the receiver and the
 * state; its logistics steps open on their own screen.
 */
public class WeShopMyOrderView extends ScrollView implements View.OnClickListener {
	private BaseActivity activity;
	private OrderInfo order;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.ws_my_order, this);
		findViewById(R.id.my_order_logistics).setOnClickListener(this);
	}

	public void setOrder(OrderInfo order) {
		this.order = order;
		activity.showTitle(activity.getString(R.string.my_order_title, order.tid), null);
		text(R.id.my_order_state, order.state);
		text(R.id.my_order_item, order.title + "  " + order.spec);
		// Currency, price, a space and the multiplication sign come before the count: currency
		// "$", price "12.50" and count 3 show "$12.50 ×3".
		text(R.id.my_order_count, order.currency + order.price + " \u00d7" + order.count);
		text(R.id.my_order_shipping, order.currency + order.shipping);
		// The promotion shows with a leading minus, as an amount taken off.
		text(R.id.my_order_promotion, "-" + order.currency + order.promotion);
		text(R.id.my_order_total, order.currency + order.total);
		text(R.id.my_order_receiver, order.receiverName + "  " + order.mobile);
		text(R.id.my_order_address, order.address);
		text(R.id.my_order_comment, order.comment);
		text(R.id.my_order_created, order.created);
	}

	private void text(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	/**
	 * The logistics steps of the order.
	 */
	public void onClick(View v) {
		ActionItem item = new ActionItem();
		item.name = activity.getString(R.string.logistic_title);
		// The new screen is the same activity class. It is told what to show by the ActionItem
		// extra and gets the order as "LogisticInfo".
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("LogisticInfo", order);
		activity.startActivity(intent);
	}
}
