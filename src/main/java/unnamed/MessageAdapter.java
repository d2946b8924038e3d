/*
 * Feeds the shared chat message list to the history list view, using the self or other row layout
 * according to each item's self flag. Each message row keeps its views in a MessageViewHolder tag,
 * and a recycled view that carries one is reused. Message rows load the avatar at 48 dp, show
 * content, time and the goods icon only when present, and attach click listeners to the avatar and
 * goods icon. An item with id 0 renders the load-more row, and tapping it loads the next history
 * page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/**
 * 聊天消息Adapter
 * 
 * 
 */
public final class MessageAdapter extends BaseAdapter {
	/**
	 * Shared with the list view: AppendMessageRunnable adds to its end and HistoryUpdateRunnable
	 * inserts at its start.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	BaseActivity activity;
	private int typeSelf = 0;
	private int typeOther = 1;
	private int avatarSize;
	final WeShopMessageHistroyListView listView;

	public MessageAdapter(WeShopMessageHistroyListView listView,
			BaseActivity activity, ArrayList items) {
		this.listView = listView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
		// Avatar size in pixels, worked out once from 48 dp and used for every row.
		avatarSize = DisplayUtil.dpToPx(activity, 48.0F);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * The placeholder item is typed by its self flag too, so it can share a type with message
	 * rows; getView tells them apart by the view's tag.
	 */
	public final int getItemViewType(int pos) {
		MessageItem item = (MessageItem) this.items
				.get(pos);
		if (item.self) {
			return typeSelf;
		}
		return typeOther;
	}

	public final int getViewTypeCount() {
		return 2;
	}

	public final View getView(int pos, View convertView,
			ViewGroup parent) {
		MessageItem item = (MessageItem) this.items
				.get(pos);
		View itemView = null;
		MessageViewHolder messageHolder = null;
		if (item.id != 0) {
			// 检查是否存在缓存，如果有则使用缓存对象。
			if ((convertView != null) && (convertView.getTag() != null)) {
				messageHolder = (MessageViewHolder) convertView.getTag();
			} else {
				messageHolder = new MessageViewHolder(listView);
				if (item.self) {
					itemView = View.inflate(this.activity, R.layout.msg_row_self,
							null);
				} else {
					itemView = View.inflate(this.activity, R.layout.msg_row_other,
							null);
				}
				messageHolder.timeView = ((TextView) itemView
						.findViewById(R.id.msg_time));
				messageHolder.avatarView = ((ImageView) itemView
						.findViewById(R.id.msg_avatar));
				itemView.findViewById(R.id.msg_bubble);
				messageHolder.contentView = ((TextView) itemView
						.findViewById(R.id.msg_content));
				itemView.findViewById(R.id.msg_spacer);
				messageHolder.goodsView = ((ImageView) itemView
						.findViewById(R.id.msg_goods));
				itemView.setTag(messageHolder);
				convertView = itemView;
			}

			String avatarUrl = ApiHelper.buildImageUrl(this.activity, item.avatar,
					avatarSize, avatarSize);
			this.activity.imageLoader.loadImage(this.activity, avatarUrl,
					messageHolder.avatarView, this.activity.defaultAvatar,
					avatarSize, avatarSize, null, 0);
			messageHolder.avatarView.setOnClickListener(new AvatarClickListener(this,
					item));
			if ((item.content != null) && (!item.content.equals(""))) {
				messageHolder.contentView.setVisibility(View.VISIBLE);
				messageHolder.contentView
						.setMaxWidth(this.activity.screenWidth * 1 / 2);
				messageHolder.contentView.setText(item.content);
			} else {
				messageHolder.contentView.setVisibility(View.GONE);
			}
			// An empty time, set where the gap to the neighboring message is under 20 minutes,
			// hides the time label.
			if (item.time.equals("")) {
				messageHolder.timeView.setVisibility(View.GONE);
			} else {
				messageHolder.timeView.setVisibility(View.VISIBLE);
				messageHolder.timeView.setText(item.time);
			}
			// A goodsId of 0 means no goods are attached, so the icon is hidden and gets no
			// listener.
			if (item.goodsId == 0) {
				messageHolder.goodsView.setVisibility(View.GONE);
			} else {
				messageHolder.goodsView.setVisibility(View.VISIBLE);
				messageHolder.goodsView
						.setOnClickListener(new ImagePreviewClickListener(
								this, item));
			}
		} else if (!WeShopMessageHistroyListView.isLoading(this.listView) || convertView == null
				|| convertView.getTag() != null) {
			// A new load-more row is built when not loading, when there is no recycled view, or
			// when the recycled view is a message row. During a load, an untagged recycled view
			// (the load-more row itself) is returned as it is.
			convertView = this.inflater.inflate(R.layout.msg_more_row, null);
			convertView.findViewById(R.id.more_text).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.more_title).setVisibility(View.GONE);
			convertView.findViewById(R.id.more_arrow).setVisibility(View.GONE);
			convertView.findViewById(R.id.more_time).setVisibility(View.GONE);
			convertView.findViewById(R.id.more_count).setVisibility(View.GONE);
			convertView.findViewById(R.id.more_summary).setVisibility(View.GONE);
			convertView.findViewById(R.id.more_icon).setVisibility(View.GONE);
			// Tapping advances the page, sets the loading flag and loads the next history page on
			// a new thread.
			convertView
					.setOnClickListener(new HistoryLoadMoreClickListener(this));
		}
		return convertView;
	}
}
