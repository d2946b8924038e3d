/*
 * Caches the avatar, goods, time and content views of one chat row for MessageAdapter; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 聊天列表ViewHolder
 * 
 * 
 */
public final class MessageViewHolder {
	ImageView avatarView;
	ImageView goodsView;
	TextView timeView;
	TextView contentView;

	MessageViewHolder(WeShopMessageHistroyListView listView) {
	}
}
