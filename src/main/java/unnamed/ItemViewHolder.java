package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.component.LayoutImageView;

/**
 * Views of one row, for the list adapters that share this holder; each fills the fields it uses.
 */
final class ItemViewHolder {
	ImageView image;
	TextView title;
	TextView summary;
	ImageView thumbView;
	ImageView badgeView;
	ImageView shareIcon;
	TextView titleView;
	TextView priceView;
	TextView subtitleView;
	TextView countView;
	LayoutImageView imageView;
	TextView text;
	ImageView icon;

	ItemViewHolder(BaseAdapter adapter) {
	}
}
