/*
 * Lays out up to nine source pictures in rows of three, each a square loaded at its cell size, and
 * gives each picture a click listener picked by its position. All of a call's listeners share one
 * intent to the image viewer, along with the whole source list and the activity.
 */
package cn.zhui.client2973380.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.ImageViewerActivity;
import unnamed.ApiHelper;
import unnamed.EighthSourceClickListener;
import unnamed.FifthSourceClickListener;
import unnamed.FirstSourceClickListener;
import unnamed.FourthSourceClickListener;
import unnamed.NinthSourceClickListener;
import unnamed.SecondSourceClickListener;
import unnamed.SeventhSourceClickListener;
import unnamed.SingleSourceClickListener;
import unnamed.SixthSourceClickListener;
import unnamed.SourceItem;
import unnamed.ThirdSourceClickListener;

/**
 * The pictures of a post or comment: one shows large, more show three to a row, nine at most. A
 * tap opens that picture's source ("SourceID") in the image viewer.
 */
public class LayoutImageView extends LinearLayout {
	/**
	 * Both constructors stack rows vertically; each row is horizontal by LinearLayout's default.
	 */
	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setImageResource(BaseActivity activity, List sources) {
		// Old pictures are dropped first, so calling this again with a new list replaces them
		// rather than adding to them.
		removeAllViews();
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// Sources past the ninth are not shown; an empty list adds nothing at all.
		int count = Math.min(sources.size(), 9);
		// One picture gets half the screen width, more get a quarter: with screenWidth 720, a
		// single source is 360 px square, while five are 180 px each.
		int size = count == 1 ? activity.screenWidth / 2 : activity.screenWidth / 4;
		LinearLayout row = null;
		for (int i = 0; i < count; i++) {
			// A new row starts at 0, 3 and 6, so five sources give rows of three and two; since i
			// starts at 0, row is set before its first use.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			// Leaves 4 px to the right of and below each cell as spacing.
			lp.setMargins(0, 0, 4, 4);
			row.addView(image, lp);
			// The URL asks for the picture at the cell's own size.
			activity.imageLoader.loadImage(activity,
					ApiHelper.buildImageUrl(activity, ((SourceItem) sources.get(i)).url, size, size), image,
					activity.defaultImage, size, size, null, 0);
			image.setOnClickListener(sourceListener(i, count == 1, intent, sources, activity));
		}
	}

	private View.OnClickListener sourceListener(int index, boolean single, Intent intent, List sources,
			BaseActivity activity) {
		// Index 0 takes the single listener only when it is the only picture; index 8 falls to the
		// default.
		switch (index) {
		case 0:
			if (single)
				return new SingleSourceClickListener(this, intent, sources, activity);
			return new FirstSourceClickListener(this, intent, sources, activity);
		case 1:
			return new SecondSourceClickListener(this, intent, sources, activity);
		case 2:
			return new ThirdSourceClickListener(this, intent, sources, activity);
		case 3:
			return new FourthSourceClickListener(this, intent, sources, activity);
		case 4:
			return new FifthSourceClickListener(this, intent, sources, activity);
		case 5:
			return new SixthSourceClickListener(this, intent, sources, activity);
		case 6:
			return new SeventhSourceClickListener(this, intent, sources, activity);
		case 7:
			return new EighthSourceClickListener(this, intent, sources, activity);
		default:
			return new NinthSourceClickListener(this, intent, sources, activity);
		}
	}
}
