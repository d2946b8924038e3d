/*
 * Serves one square ImageView per URL, sized height by height in gallery layout params. Positions
 * double as item ids, and each picture is requested through the activity's image loader at that
 * same size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;

/**
 * The product's pictures in the page's gallery.
 */
public final class DetailPictureAdapter extends BaseAdapter {
	private BaseActivity activity;
	private ArrayList urls;
	private int height;

	public DetailPictureAdapter(BaseActivity activity, ArrayList urls, int height) {
		this.activity = activity;
		this.urls = urls;
		this.height = height;
	}

	public final int getCount() {
		return urls.size();
	}

	public final Object getItem(int position) {
		return urls.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast to ImageView, so the gallery must only pass back views this
		// adapter made; params and scale type are reset on every call.
		ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
		image.setLayoutParams(new Gallery.LayoutParams(height, height));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		activity.imageLoader.loadImage(activity, ApiHelper.buildImageUrl(activity, (String) urls.get(position), height, height),
				image, activity.defaultImage, height, height, null, 0);
		return image;
	}
}
