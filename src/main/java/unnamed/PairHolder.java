/*
 * Caches the left and right cell views of a product_pair_row for ProductPairAdapter, kept in the
 * row's tag; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

public final class PairHolder {
    LinearLayout leftContainer;
    LinearLayout rightContainer;
    ImageView leftImage;
    ImageView rightImage;
    TextView leftName;
    TextView rightName;
    TextView leftPrice;
    TextView rightPrice;

    PairHolder(WeShopPersonalCenterView view) {
    }
}
