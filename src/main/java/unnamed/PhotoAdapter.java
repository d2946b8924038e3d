/*
 * Adapter over a list of PhotoItems: each cell is a vertical layout with a 72 dp thumbnail above a
 * status line. Cells are built once and reused. The list reference is kept, not copied, so changes
 * the caller makes show after a refresh.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopEvaluationView;

/**
 * The photos of an evaluation, each with the state of its upload. Posted to a handler, it redraws
 * them.
 */
public final class PhotoAdapter extends BaseAdapter implements Runnable {
	private WeShopEvaluationView view;
	private ArrayList items;

	public PhotoAdapter(WeShopEvaluationView view, ArrayList items) {
		this.view = view;
		this.items = items;
	}

	/**
	 * Each element must be a PhotoItem, or the cast throws ClassCastException.
	 */
	public PhotoItem getPhotoItem(int position) {
		return (PhotoItem) items.get(position);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position is the id, so ids change when items are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = (LinearLayout) convertView;
		// A recycled cell is assumed to be one built here: child 0 the ImageView, child 1 the
		// TextView.
		if (cell == null) {
			cell = new LinearLayout(parent.getContext());
			cell.setOrientation(LinearLayout.VERTICAL);
			int size = DisplayUtil.dpToPx(parent.getContext(), 72);
			cell.addView(new ImageView(parent.getContext()), size, size);
			cell.addView(new TextView(parent.getContext()));
		}
		PhotoItem item = getPhotoItem(position);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at a quarter of the width and height, so a 2000x1600 file becomes a 500x400
		// bitmap with one sixteenth of the pixels; an unreadable file leaves the image empty.
		options.inSampleSize = 4;
		((ImageView) cell.getChildAt(0)).setImageBitmap(BitmapFactory.decodeFile(
				WeShopEvaluationView.getPhotoPath(view, item.path), options));
		TextView state = (TextView) cell.getChildAt(1);
		// A failure wins over progress: state 1 with progress 100 still shows failed, while state
		// 0 with progress 40 shows uploading with 40.
		if (item.state == 1)
			state.setText(R.string.photo_failed);
		else if (item.progress < 100)
			state.setText(parent.getContext().getString(R.string.photo_uploading, item.progress));
		else
			state.setText(R.string.photo_uploaded);
		return cell;
	}

	public void run() {
		notifyDataSetChanged();
	}
}
