/*
 * Supplies the gallery's ContentRow entries as centred TextViews, reusing a recycled view when one
 * is given, each showing the row's text as HTML at 20 sp.
 */
package unnamed;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.CListGalleryView;

/**
 * The gallery's text pages.
 */
final class GalleryTextAdapter extends BaseAdapter {
	private BaseActivity activity;
	ArrayList rows;

	GalleryTextAdapter(CListGalleryView gallery, BaseActivity activity) {
		this.activity = activity;
		rows = CListGalleryView.getRows(gallery);
	}

	public final int getCount() {
		return rows.size();
	}

	public final Object getItem(int position) {
		return rows.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		TextView text = view == null ? new TextView(activity) : (TextView) view;
		// The width is the parent's, or the screen width while the parent still reports 0; a
		// height of -1 is MATCH_PARENT, so the text fills the gallery's height.
		text.setLayoutParams(new Gallery.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : activity.screenWidth,
				-1));
		text.setGravity(Gravity.CENTER);
		text.setTextSize(20);
		// Html.fromHtml turns tags in the text into styled spans rather than showing them as
		// literal text.
		text.setText(Html.fromHtml(((ContentRow) rows.get(position)).text));
		return text;
	}
}
