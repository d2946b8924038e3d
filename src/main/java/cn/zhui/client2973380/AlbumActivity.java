package cn.zhui.client2973380;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumLayout;

/**
 * The album of a product's pictures (extra "piclist", String[]): one picture at a time across the
 * screen, swiped sideways, with its place "i/n" below. Swiping back closes it only at the first.
 */
public class AlbumActivity extends BaseActivity {
	public int imageWidth;
	public int imageHeight;
	public Bitmap placeholderImage;
	private String[] picList;
	private Gallery gallery;
	private TextView indexView;
	private AlbumImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// square pictures as wide as the screen
		imageWidth = screenWidth;
		imageHeight = screenWidth;
		placeholderImage = defaultImage;
		showView(new AlbumLayout(this, this));
	}

	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}

	public static void setPicList(AlbumActivity activity, String[] pictures) {
		activity.picList = pictures;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static TextView getIndexView(AlbumActivity activity) {
		return activity.indexView;
	}

	public static void setIndexView(AlbumActivity activity, TextView view) {
		activity.indexView = view;
	}

	public static AlbumImageAdapter getImageAdapter(AlbumActivity activity) {
		return activity.imageAdapter;
	}

	public static void setImageAdapter(AlbumActivity activity, AlbumImageAdapter adapter) {
		activity.imageAdapter = adapter;
	}
}
