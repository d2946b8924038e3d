/*
 * Shows the cart's flattened rows (shop headers and lines) in the cart view's list and keeps the
 * view's total text in step with the checked lines. The constructor makes the adapter the list's
 * item click listener, and each row's check image uses it as click listener, with the CartItem in
 * the image's tag. The selected flags live on the shared CartItems, so a toggle, the total and the
 * redrawn rows all agree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCartView;

/**
 * Rows of the cart: shop headers and lines. A line's check counts it in the total; tapping the
 * line confirms an order of it (action 230) and marks the cart for loading again on return.
 */
public final class CartAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
	private WeShopCartView view;
	private BaseActivity activity;
	private ArrayList items;

	public CartAdapter(WeShopCartView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		// Registering here replaces any item click listener the list had before.
		WeShopCartView.getListView(view).setOnItemClickListener(this);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View row, ViewGroup parent) {
		if (row == null)
			row = LayoutInflater.from(activity).inflate(R.layout.cart_item, parent, false);
		CartItem item = (CartItem) items.get(position);
		// itemId 0 marks a shop header: no check, no amount, and the note without a count.
		boolean line = item.itemId != 0;
		ImageView check = (ImageView) row.findViewById(R.id.cart_check);
		check.setVisibility(line ? View.VISIBLE : View.GONE);
		check.setImageResource(item.selected ? R.drawable.cart_check_on : R.drawable.cart_check_off);
		check.setTag(item);
		check.setOnClickListener(this);
		((TextView) row.findViewById(R.id.cart_name)).setText(item.name);
		((TextView) row.findViewById(R.id.cart_note)).setText(line ? item.note + "  \u00d7" + item.count : item.note);
		TextView amount = (TextView) row.findViewById(R.id.cart_amount);
		amount.setVisibility(line ? View.VISIBLE : View.GONE);
		// Example: price "12.5" and count 2 show the currency followed by "25.00".
		amount.setText(item.currency + String.format("%.2f", item.amount()));
		return row;
	}

	/**
	 * A line's check.
	 */
	public void onClick(View check) {
		CartItem item = (CartItem) check.getTag();
		// refreshTotal also calls notifyDataSetChanged, which redraws the check image with its new
		// state.
		item.selected = !item.selected;
		refreshTotal();
	}

	public void onItemClick(AdapterView parent, View row, int position, long id) {
		CartItem item = (CartItem) items.get(position);
		// Taps on shop headers are ignored.
		if (item.itemId == 0)
			return;
		ActionItem action = new ActionItem();
		action.type = 230;
		action.name = item.name;
		// Example: itemId 7, skuId 3 and count 2 give "?ItemID=7&SkuID=3&BuyCount=2".
		action.actionParam = "?ItemID=" + item.itemId + "&SkuID=" + item.skuId + "&BuyCount=" + item.count;
		// Set before the task starts, so the cart is loaded again when the user comes back.
		WeShopCartView.setPendingUpdate(view, true);
		new OrderConfirmTask(activity, action, 1, null, null, null).execute();
	}

	/**
	 * The total of the checked lines.
	 */
	public void refreshTotal() {
		// Headers are skipped even if selected; checked lines of 12.50×2 and 3.00×1 give "28.00".
		double total = 0;
		for (int i = 0; i < items.size(); i++)
			if (((CartItem) items.get(i)).selected && ((CartItem) items.get(i)).itemId != 0)
				total += ((CartItem) items.get(i)).amount();
		WeShopCartView.getTotalText(view).setText(String.format("%.2f", total));
		notifyDataSetChanged();
	}
}
