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

	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	public final long getItemId(int arg0) {
		return arg0;
	}

	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		arg1 = inflater.inflate(R.layout.listitem_paytype, null);
		ImageView icon = (ImageView) arg1.findViewById(R.id.logo);
		TextView name = (TextView) arg1.findViewById(R.id.text1);
		if (((PayMethod) items.get(arg0)).type == 3) {
			icon.setImageResource(activity.getResources()
					.getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
		} else if (((PayMethod) items.get(arg0)).type == 4) {
			icon.setImageResource(activity.getResources()
					.getIdentifier("paylogo_2", "drawable",
							activity.getPackageName()));
		} else if (((PayMethod) items.get(arg0)).type == 5) {
			icon.setImageResource(activity.getResources()
					.getIdentifier("paylogo_5", "drawable",
							activity.getPackageName()));
		} else {
			icon.setImageResource(activity
					.getResources()
					.getIdentifier(
							"paylogo_" + ((PayMethod) items.get(arg0)).type,
							"drawable",
							activity.getPackageName()));
		}
		name.setText(((PayMethod) items.get(arg0)).name);
		arg1.setOnClickListener(new PayMethodClickListener(this, arg0));
		return arg1;
	}
}
