/*
 * Loads the avatar from the view's user info into its avatar image. It uses the view's activity,
 * and the size is DensityUtil.dip2px of 70.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable {

    public AvatarLoadTask(WeShopUserInfoView weshopuserinfoview) {
        mView = weshopuserinfoview;
    }

    public final void run() {
        // That same pixel value is passed as the URL width and as both display dimensions.
        WeShopUserInfoView.getActivity(mView).imageLoader.loadImage(WeShopUserInfoView.getActivity(mView), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(mView), WeShopUserInfoView.getUserInfo(mView).avatarUrl, DensityUtil.dip2px(WeShopUserInfoView.getActivity(mView), 70F)), WeShopUserInfoView.getAvatarImage(mView), DensityUtil.dip2px(WeShopUserInfoView.getActivity(mView), 70F), DensityUtil.dip2px(WeShopUserInfoView.getActivity(mView), 70F), null, 0);
    }

    private WeShopUserInfoView mView;
}
