/*
 * Caches the views of one inflated grid row: for each side, its cell, image, image box, title and
 * price. ShopGridAdapter looks these up only when it inflates a row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.view.WeShopShopHomeView;

public final class ShopGridViewHolder
{
    ShopGridViewHolder(WeShopShopHomeView weshopshophomeview) 
    {
    }

    LinearLayout leftContainer;
    ImageView leftImage;
    TextView leftPrice;
    RelativeLayout leftImageBox;
    TextView leftTitle;
    LinearLayout rightContainer;
    ImageView rightImage;
    RelativeLayout rightImageBox;
    TextView rightPrice;
    TextView rightTitle;
}
