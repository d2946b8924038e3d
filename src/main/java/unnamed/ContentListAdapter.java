/*
 * Builds content rows from the shared rows list: a thumbnail when the item has an image, its HTML
 * text, and a tap handler chosen from the item's default action. Which handler is used depends on
 * the constructor: one given a CListView keeps it and routes taps through
 * ContentListItemClickListener, and one given a CListFullView keeps no list and uses
 * ActionGridItemClickListener.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListFullView;
import cn.zhui.client2973380.view.CListView;

/**
 * Rows of content items (thumbnail and text); a tap opens the item's default action. In a
 * content list (CListView) the tap may also remove the item (ContentListItemClickListener).
 */
public final class ContentListAdapter extends BaseListAdapter {
	final CListView listView;
	/**
	 * The same list the base class holds as items; getCount and getItem read it.
	 */
	ArrayList rows;

	public ContentListAdapter(CListView listView, BaseActivity activity, ListSource source, ArrayList rows) {
		super(activity, source, rows);
		this.listView = listView;
		this.rows = rows;
	}

	public ContentListAdapter(CListFullView listView, BaseActivity activity, ListSource source, ArrayList rows) {
		super(activity, source, rows);
		// With no list kept, createItemView falls back to ActionGridItemClickListener.
		this.listView = null;
		this.rows = rows;
	}

	@Override
	public final int getCount() {
		return rows.size();
	}

	@Override
	public final Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public final View createItemView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = LayoutInflater.from(activity).inflate(R.layout.listitemcontent, parent, false);
		ContentItem item = (ContentItem) rows.get(position);
		ImageView image = (ImageView) view.findViewById(R.id.ThumbImg);
		// Visibility is set on every call, so a recycled row that had a thumbnail hides it for an
		// item without one.
		image.setVisibility(item.imageUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!item.imageUrl.equals(""))
			activity.imageLoader.loadImage(activity, ApiHelper.buildImageUrl(activity, item.imageUrl, 60, 60), image,
					activity.defaultImage, 60, 60, null, 0);
		((TextView) view.findViewById(R.id.ContentHeader)).setText(Html.fromHtml(item.text));
		// Footer and action area are always hidden in these rows.
		view.findViewById(R.id.ContentFoot).setVisibility(View.GONE);
		view.findViewById(R.id.ActionArea).setVisibility(View.GONE);
		ActionItem action = ActionGridItemClickListener.defaultAction(item);
		// Setting null clears a listener left on a recycled row when the item has no default
		// action.
		if (action == null)
			view.setOnClickListener(null);
		else if (listView != null)
			view.setOnClickListener(new ContentListItemClickListener(this, action, item));
		else
			view.setOnClickListener(new ActionGridItemClickListener(this, item));
		return view;
	}
}
