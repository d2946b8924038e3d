/*
 * Feeds the activity's list of payment methods into a list view, one row per method with an icon
 * and its name. Each row gets a click listener that holds its position, so the chosen method's
 * type decides the payment path when the row is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

import java.util.ArrayList;

public final class PayMethodAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	/**
	 * The activity's own list object, not a copy, so adding methods there changes what this
	 * adapter counts and returns.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayMethodAdapter(WeShopPayActivity activity, Context context) {
		this.activity = activity;
		items = activity.payMethods;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused, so each call also
		// attaches a fresh listener.
		convertView = inflater.inflate(R.layout.listitem_paytype, null);
		ImageView icon = (ImageView) convertView.findViewById(R.id.logo);
		TextView name = (TextView) convertView.findViewById(R.id.text1);
		// Types 3 and 4 borrow the paylogo_1 and paylogo_2 images. Any other type, 5 included,
		// gets paylogo_ plus its number, e.g. type 2 looks up paylogo_2. getIdentifier returns 0
		// when no drawable has that name.
		if (((PayMethod) items.get(position)).type == 3) {
			icon.setImageResource(activity.getResources()
					.getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
		} else if (((PayMethod) items.get(position)).type == 4) {
			icon.setImageResource(activity.getResources()
					.getIdentifier("paylogo_2", "drawable",
							activity.getPackageName()));
		} else if (((PayMethod) items.get(position)).type == 5) {
			icon.setImageResource(activity.getResources()
					.getIdentifier("paylogo_5", "drawable",
							activity.getPackageName()));
		} else {
			icon.setImageResource(activity
					.getResources()
					.getIdentifier(
							"paylogo_" + ((PayMethod) items.get(position)).type,
							"drawable",
							activity.getPackageName()));
		}
		name.setText(((PayMethod) items.get(position)).name);
		convertView.setOnClickListener(new PayMethodClickListener(this, position));
		return convertView;
	}
}
