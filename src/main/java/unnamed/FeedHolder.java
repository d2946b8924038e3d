/*
 * Holds the child views of a type-3 feed row so that FeedAdapter looks them up once per inflated
 * view and reuses them through the view tag; the constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.component.RoundImageView;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;

public final class FeedHolder {
    RoundImageView avatar;
    TextView title;
    TextView nameText;
    TextView timeText;
    TextView summaryText;
    LinearLayout footer;
    View divider;
    LinearLayout imageRow;
    ImageView image;

    FeedHolder(WeShopPersonalCenterView view) {
    }
}
