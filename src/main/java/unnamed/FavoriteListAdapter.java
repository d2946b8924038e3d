/*
 * Backs a list of FavoriteItems, using the position as the id and creating each TextView from the
 * detail page view's context.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.view.WeShopDetailPageView;

/**
 * The users who have the product among their favourites, one name a cell.
 */
public final class FavoriteListAdapter extends BaseAdapter {
	private WeShopDetailPageView view;
	private ArrayList items;

	public FavoriteListAdapter(WeShopDetailPageView view, ArrayList items) {
		this.view = view;
		this.items = items;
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
		// Recycled cells are reused and setSingleLine is reapplied each time; every element must
		// be a FavoriteItem or the cast fails.
		TextView cell = convertView == null ? new TextView(view.getContext()) : (TextView) convertView;
		cell.setSingleLine(true);
		cell.setText(((FavoriteItem) items.get(position)).name);
		return cell;
	}
}
