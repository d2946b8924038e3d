/*
 * Mixes two item kinds in one list: each row reads avatar, name, time and text from a MessageItem
 * or a DynamicItem, and only a DynamicItem can supply an attachment. All rows share one layout
 * with its title and footer hidden, and avatars load at 50 dp square. The adapter is its own click
 * listener, and the tag of the clicked view carries the action to launch.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;

/**
 * Rows of the latest conversations (MessageItems: the other user, the last message) and of the
 * friends' feed (DynamicItems: the author, the text and the product attached, which opens its page).
 */
public final class FeedRowAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Public so callers can read or replace the list; any element that is not a MessageItem is
	 * cast to DynamicItem.
	 */
	public ArrayList items;
	private BaseActivity activity;
	private int avatarSize;

	public FeedRowAdapter(BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		// Converted once; at density 2 this is (int)(50 * 2 + 0.5) = 100 px.
		avatarSize = DisplayUtil.dpToPx(activity, 50.0F);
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

	public final View getView(int position, View row, ViewGroup parent) {
		// Title and footer are hidden only on inflation; a recycled row keeps them hidden because
		// nothing here shows them again.
		if (row == null) {
			row = View.inflate(activity, R.layout.feed_row_photo, null);
			row.findViewById(R.id.feed_title).setVisibility(View.GONE);
			row.findViewById(R.id.feed_footer).setVisibility(View.GONE);
		}
		String avatar, name, time, text;
		ProductItem attachment = null;
		if (items.get(position) instanceof MessageItem) {
			MessageItem message = (MessageItem) items.get(position);
			avatar = message.avatar;
			name = message.name;
			time = message.time;
			text = message.content;
		} else {
			DynamicItem item = (DynamicItem) items.get(position);
			avatar = item.avatar;
			name = item.name;
			time = item.time;
			text = item.content.text;
			attachment = item.content.attachment;
		}
		activity.imageLoader.loadImage(activity, ApiHelper.buildImageUrl(activity, avatar, avatarSize, avatarSize),
				(ImageView) row.findViewById(R.id.avatar), activity.defaultAvatar, avatarSize, avatarSize, null, 0);
		((TextView) row.findViewById(R.id.title)).setText(name);
		((TextView) row.findViewById(R.id.subtitle)).setText(time);
		((TextView) row.findViewById(R.id.feed_summary)).setText(text);
		// A MessageItem row always hides the block because attachment stays null, as does a post
		// whose product has no pictures.
		boolean pictured = attachment != null && attachment.images != null && attachment.images.size() > 0;
		View images = row.findViewById(R.id.feed_images);
		images.setVisibility(pictured ? View.VISIBLE : View.GONE);
		if (pictured) {
			activity.imageLoader.loadImage(activity, ApiHelper.buildImageUrl(activity, (String) attachment.images.get(0),
					activity.screenWidth, 0), (ImageView) row.findViewById(R.id.option_icon), activity.defaultImage,
					activity.screenWidth, 0, null, 0);
			// the image's own tag is the loader's
			images.setTag(attachment.link);
			images.setOnClickListener(this);
		}
		return row;
	}

	/**
	 * A hidden (GONE) block takes no clicks, so a stale tag left on a recycled row is not
	 * launched.
	 */
	public final void onClick(View images) {
		if (images.getTag() != null)
			ActionLauncher.launch(activity, (ActionItem) images.getTag(), null);
	}
}
