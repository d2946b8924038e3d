/*
 * Binds a product's comments to list rows. Each row is inflated once from the comment layout, and
 * its child views are cached in a holder stored as the row's tag, so recycled rows skip the
 * lookups. Every bind sets the visibility of each optional part from the comment's fields. It also
 * attaches fresh like, reply and avatar listeners that carry the comment and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutImageView;
import cn.zhui.client2973380.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter {

	/**
	 * Avatar size in pixels, as returned by dpToPx for 40. It is passed as both width and height
	 * of the requested image.
	 */
	private int imageSize;

	private LayoutInflater inflater;

	/**
	 * The comment list is shared with the caller, not copied. Entries added to it elsewhere show
	 * after notifyDataSetChanged.
	 */
	ArrayList items;

	final WeShopDetailPageView view;

	public CommentListAdapter(WeShopDetailPageView weshoppageview, ArrayList arraylist) {
		super();
		view = weshoppageview;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
		items = arraylist;
		imageSize = DisplayUtil.dpToPx(WeShopDetailPageView.getActivity(view), 40F);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	/**
	 * The position serves as the id, so an id changes when an item is inserted before it.
	 */
	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view1, ViewGroup viewgroup) {
		Comment comment = (Comment) items.get(i);
		// A null entry leaves the passed row as it was.
		if (comment != null) {
			ItemViewHolder itemviewholder;
			if (view1 == null) {
				view1 = inflater.inflate(R.layout.comment_item, null);
				itemviewholder = new ItemViewHolder(this);
				itemviewholder.thumbView = (ImageView) view1.findViewById(R.id.avatar);
				itemviewholder.titleView = (TextView) view1.findViewById(R.id.title);
				itemviewholder.badgeView = (ImageView) view1.findViewById(R.id.badge);
				itemviewholder.priceView = (TextView) view1.findViewById(R.id.price);
				itemviewholder.subtitleView = (TextView) view1.findViewById(R.id.subtitle);
				itemviewholder.shareIcon = (ImageView) view1.findViewById(R.id.reply);
				itemviewholder.countView = (TextView) view1.findViewById(R.id.count);
				itemviewholder.imageView = (LayoutImageView) view1.findViewById(R.id.images);
				view1.setTag(itemviewholder);
			} else {
				itemviewholder = (ItemViewHolder) view1.getTag();
			}
			// The values 0 and 8 are View.VISIBLE and View.GONE. Each optional part below is set
			// to one of them on every bind, so a recycled row never keeps a part from its previous
			// comment.
			if (comment.images != null && comment.images.size() > 0) {
				itemviewholder.imageView.setVisibility(0);
				itemviewholder.imageView.setImageResource(WeShopDetailPageView.getActivity(view), comment.images);
			} else {
				itemviewholder.imageView.setVisibility(8);
		    }
			// The string fields are compared to the empty string with equals, so they must not be
			// null.
			if (!comment.imageUrl.equals("")) {
				itemviewholder.thumbView.setVisibility(0);
				WeShopDetailPageView.getActivity(view).imageLoader.loadImage(WeShopDetailPageView.getActivity(view),
						ApiHelper.buildImageUrl(WeShopDetailPageView.getActivity(view), comment.imageUrl, imageSize, imageSize),
						itemviewholder.thumbView, WeShopDetailPageView.getActivity(view).defaultImage, imageSize, imageSize,
						null, 0);
			} else {
				itemviewholder.thumbView.setVisibility(8);
			}
			if (!comment.title.equals("")) {
				itemviewholder.titleView.setVisibility(0);
				itemviewholder.titleView.setText(comment.title);
			} else {
				itemviewholder.titleView.setVisibility(8);
			}
			if (comment.badgeType != 0) {
				itemviewholder.badgeView.setVisibility(0);
				// Badge type 1 shows the buyer badge; any other nonzero type shows the other
				// badge.
				if (comment.badgeType == 1)
					itemviewholder.badgeView.setImageResource(R.drawable.badge_buyer);
				else
					itemviewholder.badgeView.setImageResource(R.drawable.badge_other);
			} else {
				itemviewholder.badgeView.setVisibility(8);
			}
			if (!comment.price.equals("")) {
				itemviewholder.priceView.setVisibility(0);
				itemviewholder.priceView.setText(comment.price);
			} else {
				itemviewholder.priceView.setVisibility(8);
			}
			if (!comment.subtitle.equals("")) {
				itemviewholder.subtitleView.setVisibility(0);
				itemviewholder.subtitleView.setText(comment.subtitle);
			} else {
				itemviewholder.subtitleView.setVisibility(8);
			}
			if (comment.showCount)
				itemviewholder.countView.setVisibility(0);
			else
				itemviewholder.countView.setVisibility(8);
			// Listeners are replaced on every bind, so a recycled row acts on its current comment
			// and position rather than on the one it first showed.
			itemviewholder.countView.setOnClickListener(new CommentLikeListener(this, comment, i));
			itemviewholder.shareIcon.setOnClickListener(new ProductCommentReplyClickListener(this, comment, i));
			itemviewholder.thumbView.setOnClickListener(new CommentOpenListener(this, comment));
		}
		return view1;
	}
}
