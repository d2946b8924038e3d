/*
 * Caches the child views of a type-4 feed row, including the action bar, badge and image gallery,
 * so that FeedAdapter can reuse them through the view tag; the constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.component.LayoutImageView;
import cn.zhui.client2973380.component.RoundImageView;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;

public final class PhotoFeedHolder {
    RoundImageView avatar;
    TextView title;
    TextView nameText;
    TextView subtitle;
    TextView summaryText;
    LinearLayout actionBar;
    View divider;
    ImageView badge;
    LayoutImageView gallery;

    PhotoFeedHolder(WeShopPersonalCenterView view) {
    }
}
