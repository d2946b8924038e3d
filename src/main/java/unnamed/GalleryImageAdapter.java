/*
 * Supplies the gallery's ContentItem entries as ImageViews, reusing a recycled view when one is
 * given, sized to the parent gallery and filled by the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.CListGalleryView;

/**
 * The gallery's pictures, one page wide each.
 */
final class GalleryImageAdapter extends BaseAdapter {
	private BaseActivity activity;
	ArrayList items;

	GalleryImageAdapter(CListGalleryView gallery, BaseActivity activity) {
		this.activity = activity;
		items = CListGalleryView.getItems(gallery);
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

	public final View getView(int position, View view, ViewGroup parent) {
		ImageView image = view == null ? new ImageView(activity) : (ImageView) view;
		// While the parent still reports width 0, the screen width is used, and the height then
		// falls back to that width, giving a square cell such as 480 by 480.
		int width = parent.getWidth() > 0 ? parent.getWidth() : activity.screenWidth;
		int height = parent.getHeight() > 0 ? parent.getHeight() : width;
		image.setLayoutParams(new Gallery.LayoutParams(width, height));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The URL is built from the item's imageUrl with the cell's width and height, and the
		// loader receives the same size along with the activity's default image.
		activity.imageLoader.loadImage(activity,
				ApiHelper.buildImageUrl(activity, ((ContentItem) items.get(position)).imageUrl, width, height), image,
				activity.defaultImage, width, height, null, 0);
		return image;
	}
}
