package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.component.LayoutImageView;

/**
 * The views of one list row, looked up once per inflated row.
 */
final class ItemViewHolder {
	ImageView thumbView;
	ImageView badgeView;
	ImageView shareIcon;
	TextView titleView;
	TextView priceView;
	TextView subtitleView;
	TextView countView;
	LayoutImageView imageView;

	ItemViewHolder(CommentListAdapter adapter) {
	}
}
