/*
 * Lists the given order's logistics steps under a one-line header.
 */
package cn.zhui.client2973380.view;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.LogisticAdapter;
import unnamed.OrderInfo;

/**
 * The logistics steps of an order (extra "LogisticInfo"), newest first.
 */
public class WeShopLogisticView extends LinearLayout {
	public WeShopLogisticView(BaseActivity activity, OrderInfo order) {
		super(activity);
		setOrientation(VERTICAL);
		TextView header = new TextView(activity);
		header.setPadding(16, 16, 16, 16);
		// An empty logistics list swaps the header for the "none" string; both strings take the
		// order's tid as their format argument.
		header.setText(activity.getString(order.logistics.isEmpty() ? R.string.logistic_none : R.string.logistic_header,
				order.tid));
		addView(header);
		ListView list = new ListView(activity);
		list.setAdapter(new LogisticAdapter(this, activity, order.logistics));
		// The list fills the space left below the header.
		addView(list, new LayoutParams(-1, -1));
	}
}
