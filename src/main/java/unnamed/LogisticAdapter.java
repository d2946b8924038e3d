/*
 * Binds each OrderInfo.Step of the given list to a row inflated from the logistic_item layout, and
 * reuses recycled rows through a holder kept in the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopLogisticView;

/**
 * Rows of the logistics list: where, what and when of each step (OrderInfo.Steps).
 */
public final class LogisticAdapter extends BaseAdapter {
	private WeShopLogisticView view;
	private Context context;
	private ArrayList steps;

	public LogisticAdapter(WeShopLogisticView view, Context context, ArrayList steps) {
		this.view = view;
		this.context = context;
		this.steps = steps;
	}

	/**
	 * The count follows the list as it stands, so the list must not be null and later changes show
	 * only after the adapter is notified.
	 */
	public int getCount() {
		return steps.size();
	}

	public Object getItem(int position) {
		return steps.get(position);
	}

	/**
	 * The position is the id, so an id does not stay with its step when the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View row, ViewGroup parent) {
		LogisticViewHolder holder;
		// A null row means there is nothing to recycle: inflate without attaching, since the list
		// attaches the row itself, and cache the three text views so later calls skip
		// findViewById; the layout's root must be a RelativeLayout or the cast fails.
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.logistic_item, parent, false);
			holder = new LogisticViewHolder(view);
			holder.container = (RelativeLayout) row;
			holder.titleView = (TextView) row.findViewById(R.id.logistic_item_title);
			holder.statusView = (TextView) row.findViewById(R.id.logistic_item_status);
			holder.timeView = (TextView) row.findViewById(R.id.logistic_item_time);
			row.setTag(holder);
		} else {
			holder = (LogisticViewHolder) row.getTag();
		}
		// Every element must be an OrderInfo.Step, or this cast throws; each field, background
		// included, is set on every call because a recycled row still holds the previous step's
		// values.
		OrderInfo.Step step = (OrderInfo.Step) steps.get(position);
		holder.titleView.setText(step.title);
		holder.statusView.setText(step.status);
		holder.timeView.setText(step.time);
		// the newest step stands out
		holder.container.setBackgroundColor(position == 0 ? 0xFFE8F5E9 : 0x00000000);
		return row;
	}
}
