/*
 * Shows one place's map card. onCreate reads the place passed as "mapitem" and shows
 * MapCardLayout. It then posts MapCardRunnable, so that runnable runs on a later turn of the main
 * loop, after onCreate has returned and the layout is built. The layout and runnable work on the
 * activity through the static accessors: the view setters store the card's views, setupMap needs
 * photoView to be set already, and the coordinate and zoom getters read from the stored place.
 */
package cn.zhui.client2973380;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ContentDetail;
import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;
import unnamed.MapImageLoader;

/**
 * The map card of a place ("mapitem", from a map's marker): its map picture with the pin, title,
 * address, opening hours and phone; the call button dials it.
 */
public class MapCardActivity extends BaseActivity {
	public MapImageLoader mapLoader;
	public Bitmap mapPin;
	private ContentDetail.Place cardInfo;
	private ImageView photoView;
	private TextView titleView, addressView, hoursView, phoneView;
	private RelativeLayout callButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra leaves cardInfo null, and then getLatitude, getLongitude and getZoom
		// throw when called.
		cardInfo = (ContentDetail.Place) getIntent().getSerializableExtra("mapitem");
		showView(new MapCardLayout(this, this));
		// Posted rather than run now, so it executes only after onCreate finishes.
		new Handler().post(new MapCardRunnable(this));
	}

	/**
	 * The map picture's loader and pin, once the card's views are there.
	 */
	public static void setupMap(MapCardActivity activity) {
		// photoView must already be set through setPhotoView. The pin's ImageView is looked up by
		// the id mapPinView in photoView's parent, so it has to sit in that same parent.
		activity.mapPin = BitmapFactory.decodeResource(activity.getResources(), R.drawable.module_map_marker);
		activity.mapLoader = new MapImageLoader(activity.imageLoader, activity.photoView,
				(ImageView) ((View) activity.photoView.getParent()).findViewById(R.id.mapPinView));
	}

	public static ContentDetail.Place getCardInfo(MapCardActivity activity) {
		return activity.cardInfo;
	}

	public static double getLatitude(MapCardActivity activity) {
		// The coordinates arrive as strings, so "39.9" gives 39.9; text that is not a number
		// throws NumberFormatException.
		return Double.parseDouble(activity.cardInfo.latitude);
	}

	public static double getLongitude(MapCardActivity activity) {
		return Double.parseDouble(activity.cardInfo.longitude);
	}

	public static int getZoom(MapCardActivity activity) {
		return activity.cardInfo.zoom;
	}

	public static void setPhotoView(MapCardActivity activity, ImageView view) {
		activity.photoView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getHoursView(MapCardActivity activity) {
		return activity.hoursView;
	}

	public static void setHoursView(MapCardActivity activity, TextView view) {
		activity.hoursView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getCallButton(MapCardActivity activity) {
		return activity.callButton;
	}

	public static void setCallButton(MapCardActivity activity, RelativeLayout view) {
		activity.callButton = view;
	}
}
