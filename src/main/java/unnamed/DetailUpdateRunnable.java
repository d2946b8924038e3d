/*
 * Binds a parsed detail page onto the commodity detail view's widgets. It first copies the page's
 * coupon, link, picture, secondary, brand and grid data into fields on the view. The click
 * listeners created here, such as album, coupon, link, secondary, brand and share, read those
 * values back through the view. Each section is then filled, shown or hidden from its strings, and
 * an empty string counts as absent. At the end, with or without data, the view's stored page
 * result is handed to the activity's applyPageResult.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CommodityDetailPageView;

public final class DetailUpdateRunnable
        implements Runnable {
    /**
     * The view whose widgets and fields are written. Listeners built here reach it through this
     * package-visible field.
     */
    final CommodityDetailPageView detailView;
    /**
     * Parsed page data. When it is null, all binding is skipped and only the final applyPageResult
     * call runs.
     */
    final DetailPageData pageInfo;
    /**
     * Used for image URL building and loading, and by the coupon and link listeners as the context
     * for launching actions.
     */
    final Activity activity;

    public DetailUpdateRunnable(CommodityDetailPageView detailView, DetailPageData detailInfo, Activity activity) {
        this.detailView = detailView;
        this.pageInfo = detailInfo;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.pageInfo != null) {
            // These setters run before any widget is touched because the checks below read the
            // values back from the view. For example, the coupon button's visibility depends on
            // getCouponAction.
            CommodityDetailPageView.setCouponAction(this.detailView, this.pageInfo.goods.couponAction);
            CommodityDetailPageView.setLinkAction(this.detailView, this.pageInfo.link.action);
            CommodityDetailPageView.setPictures(this.detailView, this.pageInfo.goods.pictures);
            CommodityDetailPageView.setSecondaryAction(this.detailView, this.pageInfo.secondary.action);
            CommodityDetailPageView.setBrandAction(this.detailView, this.pageInfo.brand.action);
            CommodityDetailPageView.setGridItems(this.detailView, this.pageInfo.gridItems);
            if (this.pageInfo.goods != null) {
                if (!CommodityDetailPageView.getPictures(this.detailView)[0].equals("")) {
                    // The main image is a square 95 percent of the activity's screenWidth, using
                    // integer division. A screenWidth of 1080 gives 1080 * 95 / 100 = 1026 per
                    // side.
                    int i = CommodityDetailPageView.getActivity(this.detailView).screenWidth * 95 / 100;
                    CommodityDetailPageView.getMainImage(this.detailView).getLayoutParams().width = i;
                    CommodityDetailPageView.getMainImage(this.detailView).getLayoutParams().height = i;
                    // buildImageUrl gets the same width and height as the loader, so the requested
                    // image matches the size just given to the view.
                    CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, CommodityDetailPageView.getPictures(this.detailView)[0], i, i), CommodityDetailPageView.getMainImage(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, i, i, null, 0);
                    // Tapping the image opens the album over the whole picture array. This
                    // listener is set only when the first picture is non-empty.
                    CommodityDetailPageView.getMainImage(this.detailView).setOnClickListener(new DetailAlbumClickListener(this));
                }
                // This method never hides title, price or discount. An empty value just leaves the
                // text the widget already had.
                if (!this.pageInfo.goods.title.equals("")) {
                    CommodityDetailPageView.getTitleText(this.detailView).setText(this.pageInfo.goods.title);
                }
                if (!this.pageInfo.goods.price.equals("")) {
                    CommodityDetailPageView.getPriceText(this.detailView).setText(this.pageInfo.goods.price);
                }
                if (!this.pageInfo.goods.discount.equals("")) {
                    CommodityDetailPageView.getDiscountText(this.detailView).setText(this.pageInfo.goods.discount);
                }
                // From here on, each optional field is hidden when empty and shown with its text
                // otherwise.
                if (!this.pageInfo.goods.originalPrice.equals("")) {
                    CommodityDetailPageView.getOriginalPriceText(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOriginalPriceText(this.detailView).setText(this.pageInfo.goods.originalPrice);
                    // strike-through
                    CommodityDetailPageView.getOriginalPriceText(this.detailView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getOriginalPriceText(this.detailView).setVisibility(View.GONE);
                }
                if (!this.pageInfo.goods.sales.equals("")) {
                    CommodityDetailPageView.getSalesText(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getSalesText(this.detailView).setText(this.pageInfo.goods.sales);
                } else {
                    CommodityDetailPageView.getSalesText(this.detailView).setVisibility(View.GONE);
                }
                if (!this.pageInfo.goods.freight.equals("")) {
                    CommodityDetailPageView.getFreightText(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getFreightText(this.detailView).setText(this.pageInfo.goods.freight);
                } else {
                    CommodityDetailPageView.getFreightText(this.detailView).setVisibility(View.GONE);
                }
                if (!this.pageInfo.goods.location.equals("")) {
                    CommodityDetailPageView.getLocationText(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getLocationText(this.detailView).setText(this.pageInfo.goods.location);
                } else {
                    CommodityDetailPageView.getLocationText(this.detailView).setVisibility(View.GONE);
                }
                // The coupon button has three outcomes. It is gone when the button spec or the
                // stored coupon action is null, gone when the spec is not visible, and otherwise
                // shown with the spec's text.
                if ((this.pageInfo.goods.couponButton == null) || (CommodityDetailPageView.getCouponAction(this.detailView) == null)) {
                    CommodityDetailPageView.getCouponButton(this.detailView).setVisibility(View.GONE);
                } else if (this.pageInfo.goods.couponButton.visible) {
                    CommodityDetailPageView.getCouponButton(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getCouponButton(this.detailView).setClickable(true);
                    CommodityDetailPageView.getCouponButtonText(this.detailView).setText(this.pageInfo.goods.couponButton.text);
                    // An enabled button gets its style background and the launch listener. A
                    // disabled one gets the style 0 background and no listener from this method,
                    // though it was just made clickable.
                    if (!this.pageInfo.goods.couponButton.disabled) {
                        // Styles 0, 1 and 2 pick the matching drawable. Any other style leaves the
                        // current background, and a listener is still set.
                        switch (this.pageInfo.goods.couponButton.style) {
                            case 0:
                                CommodityDetailPageView.getCouponButton(this.detailView).setBackgroundResource(R.drawable.btn_style0);
                                break;
                            case 1:
                                CommodityDetailPageView.getCouponButton(this.detailView).setBackgroundResource(R.drawable.btn_style1);
                                break;
                            case 2:
                                CommodityDetailPageView.getCouponButton(this.detailView).setBackgroundResource(R.drawable.btn_style2);
                        }
                        CommodityDetailPageView.getCouponButton(this.detailView).setOnClickListener(new DetailCouponClickListener(this));
                    } else {
                        CommodityDetailPageView.getCouponButton(this.detailView).setBackgroundResource(R.drawable.btn_style0);
                    }
                } else {
                    CommodityDetailPageView.getCouponButton(this.detailView).setVisibility(View.GONE);
                }
                // The link section's visibility depends only on its title. Summary and detail
                // update their text only when non-empty, so an empty one keeps the earlier text.
                if (this.pageInfo.link.title.equals("")) {
                    CommodityDetailPageView.getLinkLayout(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getLinkLayout(this.detailView).setVisibility(View.VISIBLE);
                    if (!this.pageInfo.link.title.equals("")) {
                        CommodityDetailPageView.getLinkTitleText(this.detailView).setText(this.pageInfo.link.title);
                    }
                    if (!this.pageInfo.link.summary.equals("")) {
                        CommodityDetailPageView.getLinkSummaryText(this.detailView).setText(this.pageInfo.link.summary);
                    }
                    if (!this.pageInfo.link.detail.equals("")) {
                        CommodityDetailPageView.getLinkDetailText(this.detailView).setText(this.pageInfo.link.detail);
                    }
                    // With no link action, the section is shown but this method sets no click
                    // listener on it.
                    if (CommodityDetailPageView.getLinkAction(this.detailView) != null) {
                        CommodityDetailPageView.getLinkLayout(this.detailView).setOnClickListener(new DetailLinkClickListener(this));
                    }
                }
                // The secondary button follows the same three-way rule as the coupon button, using
                // its own spec, its stored action and CommodityDetailSecondaryClickListener.
                if ((this.pageInfo.secondary.button == null) || (CommodityDetailPageView.getSecondaryAction(this.detailView) == null)) {
                    CommodityDetailPageView.getSecondaryButton(this.detailView).setVisibility(View.GONE);
                } else if (this.pageInfo.secondary.button.visible) {
                    CommodityDetailPageView.getSecondaryButton(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getSecondaryButton(this.detailView).setClickable(true);
                    CommodityDetailPageView.getSecondaryButtonText(this.detailView).setText(this.pageInfo.secondary.button.text);
                    if (!this.pageInfo.secondary.button.disabled) {
                        switch (this.pageInfo.secondary.button.style) {
                            case 0:
                                CommodityDetailPageView.getSecondaryButton(this.detailView).setBackgroundResource(R.drawable.btn_style0);
                                break;
                            case 1:
                                CommodityDetailPageView.getSecondaryButton(this.detailView).setBackgroundResource(R.drawable.btn_style1);
                                break;
                            case 2:
                                CommodityDetailPageView.getSecondaryButton(this.detailView).setBackgroundResource(R.drawable.btn_style2);
                        }
                        CommodityDetailPageView.getSecondaryButton(this.detailView).setOnClickListener(new CommodityDetailSecondaryClickListener(this));
                    } else {
                        CommodityDetailPageView.getSecondaryButton(this.detailView).setBackgroundResource(R.drawable.btn_style0);
                    }
                } else {
                    CommodityDetailPageView.getSecondaryButton(this.detailView).setVisibility(View.GONE);
                }
                // The brand section is shown only when the brand name is non-empty. Logo, icon and
                // click handling inside it each depend on their own field.
                if (this.pageInfo.brand.name.equals("")) {
                    CommodityDetailPageView.getBrandLayout(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getBrandLayout(this.detailView).setVisibility(View.VISIBLE);
                    if (!this.pageInfo.brand.logoUrl.equals("")) {
                        // The logo view's current pixel width goes through dpToPx as if it were
                        // dp; e.g. 50 at density 2 requests 100.
                        int j = DisplayUtil.dpToPx(this.activity, CommodityDetailPageView.getBrandLogo(this.detailView).getWidth());
                        CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, this.pageInfo.brand.logoUrl, j, j), CommodityDetailPageView.getBrandLogo(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, j, j, null, 0);
                    }
                    if (!this.pageInfo.brand.name.equals("")) {
                        CommodityDetailPageView.getBrandNameText(this.detailView).setText(this.pageInfo.brand.name);
                    }
                    if (!this.pageInfo.brand.iconName.equals("")) {
                        // 0 means no bundled drawable, so the icon is loaded instead
                        int k = DisplayUtil.getDrawableId(CommodityDetailPageView.getActivity(this.detailView), this.pageInfo.brand.iconName);
                        if (k == 0) {
                            // The icon name itself is given to the loader as the image source,
                            // sized to the icon view's current width and height.
                            CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, this.pageInfo.brand.iconName, CommodityDetailPageView.getBrandIcon(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, CommodityDetailPageView.getBrandIcon(this.detailView).getWidth(), CommodityDetailPageView.getBrandIcon(this.detailView).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getBrandIcon(this.detailView).setImageResource(k);
                        }
                    }
                    // The brand click area gets a listener only when a brand action was stored
                    // above.
                    if (CommodityDetailPageView.getBrandAction(this.detailView) != null) {
                        CommodityDetailPageView.getBrandClickArea(this.detailView).setOnClickListener(new CommodityDetailBrandClickListener(this));
                    }
                }
                // Only the first grid item's title is checked. A list whose titles are "" then "A"
                // hides the whole grid, while "A" then "" shows it.
                if ((this.pageInfo.gridItems == null) || (this.pageInfo.gridItems.size() == 0) || (((GridItem) this.pageInfo.gridItems.get(0)).title.equals(""))) {
                    CommodityDetailPageView.getGridLayout(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getGridLayout(this.detailView).setVisibility(View.VISIBLE);
                    // A fresh adapter is created and set on every bind with a visible grid,
                    // replacing any earlier one.
                    CommodityDetailAdapter adapter = new CommodityDetailAdapter(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
                    CommodityDetailPageView.getGridView(this.detailView).setAdapter(adapter);
                }
                // Share image and listener are set on every bind that has goods data, regardless
                // of the other sections.
                CommodityDetailPageView.getShareButton(this.detailView).setImageResource(R.drawable.share_button);
                CommodityDetailPageView.getShareButton(this.detailView).setOnClickListener(new CommodityDetailShareListener(this));
            }
        }
        // This also runs when pageInfo is null, so the activity still receives the stored page
        // result after an update attempt.
        CommodityDetailPageView.getActivity(this.detailView).applyPageResult(CommodityDetailPageView.getPageResult(this.detailView));
    }
}
