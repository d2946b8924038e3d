package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.PersonDetailPageView;

/**
 * The person's list: a row with each item's name; the page opens the item of a tapped row.
 */
final class PersonListAdapter extends ArrayAdapter {
	PersonListAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
		super(activity, R.layout.weibo_row, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(((ActionItem) getItem(position)).name);
		return row;
	}
}
