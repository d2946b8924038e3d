/*
 * Builds one child view per section of the page data, choosing the view class by the section's
 * kind and wiring each to an item click listener over that section's items. Static accessors let
 * the section views and adapters reach the activity's width, image loader and default image, and
 * the two gallery state lists. render must run before those accessors, since activity is null
 * until then.
 */
package cn.zhui.client2973380.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import unnamed.ApiHelper;
import unnamed.CustomPageView;
import unnamed.FramePageView;
import unnamed.FrameThumbView;
import unnamed.GalleryPageView;
import unnamed.GridPageView;
import unnamed.ImageLoader;
import unnamed.ListItem;
import unnamed.ListPageView;
import unnamed.ListThumbView;
import unnamed.ModuleConfig;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleListAdapter;
import unnamed.ModulePageData;
import unnamed.ModuleTouchHandler;
import unnamed.RollerPageView;

/**
 * The native content of a module page: its sections one below the other, each as the view of its
 * kind, sized from the page's width. While a gallery is held away from its first picture, the
 * activity's swipe back is off.
 */
public class ModulePageLayout extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Touch state per gallery; an entry here and the entry at the same index of
	 * galleryAtStartStates describe the same gallery.
	 */
	private ArrayList<Boolean> galleryTouchStates = new ArrayList<Boolean>();
	private ArrayList<Boolean> galleryAtStartStates = new ArrayList<Boolean>();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void render(ModulePageData data, BaseActivity activity) {
		this.activity = activity;
		removeAllViews();
		galleryTouchStates.clear();
		galleryAtStartStates.clear();
		// A new touch handler bound to this layout replaces the activity's old one on each render.
		activity.touchHandler = new ModuleTouchHandler(this, activity);
		// Sections are added in list order, so the first section sits on top.
		for (int i = 0; i < data.sections.size(); i++)
			addView(sectionView((ModuleConfig) data.sections.get(i)));
	}

	private View sectionView(ModuleConfig config) {
		ModuleItemClickListener click = new ModuleItemClickListener(activity, config.items);
		// Kinds are matched exactly; any kind not listed falls through to a custom view named by
		// the section's layoutName.
		if (config.kind.equals("gallery")) {
			GalleryPageView page = new GalleryPageView(this, activity);
			page.gallery.setAdapter(new ModuleGridAdapter(this, activity, config.items, 2, config));
			page.gallery.setOnItemClickListener(click);
			return page;
		} else if (config.kind.equals("grid")) {
			GridPageView page = new GridPageView(this, activity);
			// A column count of zero or less becomes one column.
			page.gridView.setNumColumns(Math.max(1, config.columns));
			page.gridView.setAdapter(new ModuleGridAdapter(this, activity, config.items, 0, config));
			page.gridView.setOnItemClickListener(click);
			return page;
		} else if (config.kind.equals("list")) {
			ListPageView page = new ListPageView(this, activity);
			// list and listthumb differ only in their page view; adapter and click wiring are
			// shared, as frame and framethumb share showFrame.
			showList(page.listView, config, click);
			return page;
		} else if (config.kind.equals("listthumb")) {
			ListThumbView page = new ListThumbView(this, activity);
			showList(page.listView, config, click);
			return page;
		} else if (config.kind.equals("roller")) {
			RollerPageView page = new RollerPageView(this, activity);
			page.roller.setAdapter(new ModuleGridAdapter(this, activity, config.items, 1, config));
			page.roller.setOnItemClickListener(click);
			return page;
		} else if (config.kind.equals("frame")) {
			FramePageView page = new FramePageView(this, activity);
			showFrame(page.frameView, config, click);
			return page;
		} else if (config.kind.equals("framethumb")) {
			FrameThumbView page = new FrameThumbView(this, activity);
			showFrame(page.frameView, config, click);
			return page;
		}
		return new CustomPageView(this, activity, config.layoutName);
	}

	private void showList(MyListView listView, ModuleConfig config, ModuleItemClickListener click) {
		listView.setAdapter(new ModuleListAdapter(this, activity, config.items, config));
		listView.setOnItemClickListener(click);
	}

	/**
	 * A frame shows its first item's picture across the page, half as high as wide.
	 */
	private void showFrame(FrameImageView view, ModuleConfig config, ModuleItemClickListener click) {
		// Without items there is no picture and no click listener.
		if (config.items.isEmpty())
			return;
		int width = pageWidth(this);
		// With a page width of 720 the frame is 720 by 360, and the image is requested at that
		// size.
		view.setLayoutParams(new LinearLayout.LayoutParams(width, width / 2));
		imageLoader(this).loadImage(activity,
				ApiHelper.buildImageUrl(activity, ((ListItem) config.items.get(0)).imageUrl, width, width / 2), view,
				defaultImage(this), width, width / 2, null, 0);
		view.setOnClickListener(click);
	}

	public static int pageWidth(ModulePageLayout layout) {
		return layout.activity.screenWidth;
	}

	public static ImageLoader imageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	/**
	 * The image shown until a picture arrives.
	 */
	public static Bitmap defaultImage(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static ArrayList<Boolean> galleryTouchStates(ModulePageLayout layout) {
		return layout.galleryTouchStates;
	}

	public static ArrayList<Boolean> galleryAtStartStates(ModulePageLayout layout) {
		return layout.galleryAtStartStates;
	}

	/**
	 * A gallery is touched while away from its first picture: its sideways moves are its own.
	 */
	public static boolean isGalleryTouched(ModulePageLayout layout) {
		// Walks the touch list and reads the at-start list at the same index, so the at-start list
		// must be at least as long. Example: touch [false, true] and at start [true, false] give
		// true from index 1.
		for (int i = 0; i < layout.galleryTouchStates.size(); i++)
			if (layout.galleryTouchStates.get(i) && !layout.galleryAtStartStates.get(i))
				return true;
		return false;
	}
}
