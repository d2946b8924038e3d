/*
 * Lists the receivers held in the management view's receiver result. Each row is inflated once,
 * and its text views are kept in a ReceiverAddressViewHolder stored as the row's tag, which is
 * read back when the row is reused. Rows show the full address, the receiver name and a default
 * marker. Each row also gets select and details click listeners bound to its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

/**
 * receiver list adapter
 */
public final class ReceiverListAdapter extends BaseAdapter {
	final WeShopReceiverAddressMgtView view;
	/**
	 * layout inflater
	 */
	private LayoutInflater inflater;
	/**
	 * activity
	 */
	BaseActivity activity;

	public ReceiverListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
		super();
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		// Count and items read the view's current receiver result on every call, so a replaced
		// result shows once the list redraws.
		return WeShopReceiverAddressMgtView.getReceiverResult(view).receivers.size();
	}

	public Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getReceiverResult(view).receivers.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ReceiverAddressViewHolder holder;
		if (view == null) {
			view = this.inflater.inflate(R.layout.receiver_addr_info_ui, null);
			holder = new ReceiverAddressViewHolder(this.view);
			holder.useView = (TextView) view.findViewById(R.id.add_selectee);
			holder.detailsView = (TextView) view.findViewById(R.id.add_phone);
			holder.addressView = (TextView) view.findViewById(R.id.add_detail);
			holder.nameView = (TextView) view.findViewById(R.id.add_postcode);
			holder.defaultView = (TextView) view.findViewById(R.id.add_default);
			view.setTag(holder);
		} else {
			holder = (ReceiverAddressViewHolder) view.getTag();
		}
		ReceiverInfo info = (ReceiverInfo) WeShopReceiverAddressMgtView.getReceiverResult(
				this.view).receivers.get(position);
		// check default flag
		if (info.isDefault) {
			holder.defaultView.setVisibility(View.VISIBLE);
		} else {
			holder.defaultView.setVisibility(View.GONE);
		}
		holder.addressView.setText(info.fullAddress);
		holder.nameView.setText(info.receiverName);
		// selectee click listener
		holder.useView.setOnClickListener(new ReceiverListSelectClick(this, position));
		// receiver click listener
		holder.detailsView.setOnClickListener(new ReceiverItemClickListener(this, position));
		return view;
	}
}
