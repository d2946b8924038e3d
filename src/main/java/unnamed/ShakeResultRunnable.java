/*
 * Fills the shake result panel from the content item that ShakeRunnable stored on the view, then
 * shows the panel and clears the loading flag. ShakeRunnable posts it to the view's handler after
 * a successful fetch. The view's content type picks the sub-layout to bind: 11 fills product
 * fields, 12 post fields, 18 user fields and 19 a picture. Each of these sub-layouts gets a
 * listener that launches the item's first action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CShakeView;

public final class ShakeResultRunnable
        implements Runnable {
    /**
     * Package-visible so the click listeners created here can reach the view's activity and
     * content item.
     */
    final CShakeView shakeView;

    public ShakeResultRunnable(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public final void run() {
        // With no content item nothing is done, so the panel is not shown and the loading flag is
        // left as it was.
        if (CShakeView.getContentItem(this.shakeView) != null) {
            switch (CShakeView.getContentType(this.shakeView)) {
                case 11:
                    // The product image is requested and decoded at the view's square image size
                    // on both sides.
                    CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiHelper.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getContentItem(this.shakeView).detail.product.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getProductImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
                    CShakeView.getProductTitleText(this.shakeView).setText(CShakeView.getContentItem(this.shakeView).detail.product.title);
                    // The price text is the price_prefix string followed directly by the price,
                    // with no separator added here.
                    CShakeView.getProductPriceText(this.shakeView).setText(CShakeView.getActivity(this.shakeView).getString(R.string.price_prefix) + CShakeView.getContentItem(this.shakeView).detail.product.price);
                    CShakeView.getProductLayout(this.shakeView).setOnClickListener(new ShakeProductClickListener(this));
                    break;
                case 12:
                    // The avatar side is 32 converted by dpToPx. It is used for both the requested
                    // URL and the decode size.
                    int avatarSize = DisplayUtil.dpToPx(CShakeView.getActivity(this.shakeView), 32.0F);
                    // Post avatars use defaultAvatar as their default image, while the other
                    // images here use defaultImage.
                    CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiHelper.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getContentItem(this.shakeView).detail.post.avatarUrl, avatarSize, avatarSize), CShakeView.getAvatarImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultAvatar, avatarSize, avatarSize, null, 0);
                    // A colon is appended to the author name, so "abc" is shown as "abc:".
                    CShakeView.getAuthorText(this.shakeView).setText(CShakeView.getContentItem(this.shakeView).detail.post.author + ":");
                    CShakeView.getPostContentText(this.shakeView).setText(CShakeView.getContentItem(this.shakeView).detail.post.content);
                    // An empty post image URL hides the image instead of loading it.
                    if (!CShakeView.getContentItem(this.shakeView).detail.post.imageUrl.equals("")) {
                        CShakeView.getPostImage(this.shakeView).setVisibility(View.VISIBLE);
                        CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiHelper.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getContentItem(this.shakeView).detail.post.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getPostImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
                    } else {
                        CShakeView.getPostImage(this.shakeView).setVisibility(View.GONE);
                    }
                    CShakeView.getPostLayout(this.shakeView).setOnClickListener(new ShakeDetailClickListener(this));
                    break;
                case 18:
                    CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiHelper.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getContentItem(this.shakeView).detail.user.avatarUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getUserImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
                    CShakeView.getUserNameText(this.shakeView).setText(CShakeView.getContentItem(this.shakeView).detail.user.name);
                    // Both branches set an image, so a user shown earlier cannot leave the wrong
                    // state icon behind.
                    if (CShakeView.getContentItem(this.shakeView).detail.user.highlighted) {
                        CShakeView.getUserStateIcon(this.shakeView).setImageResource(R.drawable.shake_user_on);
                    } else {
                        CShakeView.getUserStateIcon(this.shakeView).setImageResource(R.drawable.shake_user_off);
                    }
                    CShakeView.getUserInfoText(this.shakeView).setText(CShakeView.getContentItem(this.shakeView).detail.user.info);
                    CShakeView.getUserDescText(this.shakeView).setText(CShakeView.getContentItem(this.shakeView).detail.user.description);
                    CShakeView.getUserLayout(this.shakeView).setOnClickListener(new ShakeActionClickListener(this));
                    break;
                case 19:
                    // The picture case loads the detail's post imageUrl at the square image size.
                    CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiHelper.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getContentItem(this.shakeView).detail.post.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getPictureImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
                    CShakeView.getPictureLayout(this.shakeView).setOnClickListener(new ShakePictureClickListener(this));
            }
            // These two steps run for every content type. A type the switch does not handle still
            // shows the panel, with nothing newly bound.
            CShakeView.getResultLayout(this.shakeView).setVisibility(View.VISIBLE);
            CShakeView.setLoading(this.shakeView, false);
        }
    }
}
