/*
 * Backs a list view with the caller's items list, which is kept by reference and not copied, so
 * later changes show once the adapter is told of them. Count and entry come straight from the
 * list, and each view request goes unchanged to the subclass's createItemView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;

/**
 * Adapter over a list's entries; a subclass makes each entry's view.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseActivity activity;
	protected ListSource source;
	protected ArrayList items;

	public BaseListAdapter(BaseActivity activity, ListSource source, ArrayList items) {
		this.activity = activity;
		this.source = source;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// An entry's id is its position, so ids shift when entries are inserted or removed.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	public abstract View createItemView(int position, View convertView, ViewGroup parent);
}
