/*
 * Adapts a CListView's list of ContentRow items into row views inflated from one item layout.
 * Ordinary rows show an optional thumbnail, an optional HTML header and an action button whose
 * role depends on how many actions the row has. A TextContentRow is instead an expand row that
 * loads the next page when tapped. The click listeners reach back into this adapter for its list
 * view and activity.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListView;

import java.util.ArrayList;

/*
 * 列表适配器
 */
public final class CListAdapter extends BaseListAdapter {

	/**
	 * Owning list view; the listeners use it to reach page, loader and item state.
	 */
	final CListView				listView;

	/**
	 * Rows to show; getCount and getItem read this list directly, so changes to it appear at the
	 * next redraw.
	 */
	ArrayList					items;

	private int					itemLayoutId;

	BaseActivity				activity;

	private LayoutInflater		inflater;

	public CListAdapter(CListView listView, BaseActivity activity, ListSource dataSource, ArrayList items) {
		super(activity, dataSource, items);
		this.listView = listView;
		this.items = items;
		this.itemLayoutId = R.layout.listitemcontent;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id changes when an earlier row is removed.
		return position;
	}

	@Override
	public final View createItemView(int i, View view, ViewGroup viewGroup) {
		int resId = this.itemLayoutId;
		// Recycled views come back as they were; the branches below set visibility and listeners
		// again for the parts they show.
		if (view == null)
			view = this.inflater.inflate(resId, viewGroup, false);
		final ContentRow content = (ContentRow) this.items.get(i);
		if (content != null) {
			view.setOnTouchListener(new ItemTouchListener(this));
			view.setBackgroundColor(view.getResources().getColor(R.color.ButtonPressed));
			TextView textView;
			if (!(content instanceof TextContentRow)) {
				view.setClickable(true);
				view.setOnClickListener(new ActionClickListener(this, content));
				final ImageView imageView = (ImageView) view.findViewById(R.id.ThumbImg);
				// An empty imageUrl hides the thumbnail; otherwise a 60 by 60 image is loaded from
				// the built URL, with the activity's defaultImage passed along.
				if (!content.imageUrl.equals("")) {
					imageView.setVisibility(View.VISIBLE);
					imageView.setMinimumWidth(60);
					imageView.setMinimumHeight(60);
					this.activity.imageLoader.loadImage(this.activity,
							ApiHelper.buildImageUrl(this.activity, content.imageUrl, 0, 0), imageView,
							this.activity.defaultImage, 60, 60, null, 0);
				} else {
					imageView.setVisibility(View.GONE);
				}

				textView = (TextView) view.findViewById(R.id.ContentHeader);
				if (!content.text.equals("")) {
					textView.setVisibility(View.VISIBLE);
					textView.setText(Html.fromHtml(content.text));
					textView.setMinLines(2);
				} else {
					textView.setVisibility(View.GONE);
				}

				view.findViewById(R.id.ContentFoot).setVisibility(View.GONE);
				view.findViewById(R.id.ActionArea).setVisibility(View.VISIBLE);
				final Button actionButton = (Button) view.findViewById(R.id.ActionButton);
				// Two or more actions give a ">>" button handled by ActionGroupClickListener;
				// exactly one gives a button named after that action; none hides the button.
				if (content.actions.size() > 1) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText(">>");
					actionButton.setOnClickListener(new ActionGroupClickListener(this, content));
				} else if (content.actions.size() == 1) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton
							.setText(((ActionItem) content.actions.get(0)).name);
					actionButton.setOnClickListener(new ActionButtonListener(this, content));
				} else {
					actionButton.setVisibility(View.GONE);
				}
			} else if (!CListView.isLoading(this.listView)) {
				textView = (TextView) view.findViewById(R.id.ContentHeader);
				textView.setVisibility(View.VISIBLE);
				textView.setText(Html.fromHtml(content.text));
				textView.setMinLines(2);
				view.findViewById(R.id.ContentFoot).setVisibility(View.GONE);
				view.findViewById(R.id.ActionArea).setVisibility(View.GONE);
				view.setOnClickListener(new ExpandClickListener(this));
			}
		}
		return view;
	}
}
