/*
 * Holds the child views of one comment row so the row can be reused without repeated lookups. The
 * constructor's list-view argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.component.LayoutImageView;
import cn.zhui.client2973380.view.WeShopCommentListView;

public final class CommentViewHolder {
	ImageView badgeView;

	TextView countView;

	TextView approveCountView;

	ImageView replyIcon;

	ImageView thumbView;

	TextView priceView;

	TextView subtitleView;

	TextView titleView;

	LinearLayout actionLayout;
	
	LayoutImageView imageView;

	CommentViewHolder(WeShopCommentListView weshopcommentlistview) {
		super();
	}
}
