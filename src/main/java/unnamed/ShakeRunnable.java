/*
 * Performs one shake request off the handler thread. It sets the loading flag, fetches the result
 * at the view's image size and stores it on the view. On success it stores the first item and
 * posts the view's show-result runnable to the handler. A failed status or any exception goes to
 * onShakeFailed, and this method does not clear the loading flag itself.
 */
package unnamed;

import cn.zhui.client2973380.view.CShakeView;

public final class ShakeRunnable
        implements Runnable {
    private CShakeView shakeView;

    public ShakeRunnable(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public final void run() {
        try {
            CShakeView.setLoading(this.shakeView, true);
            CShakeView.setShakeResult(this.shakeView, ApiHelper.fetchShakeResult(CShakeView.getActivity(this.shakeView), CShakeView.getRequestUrl(this.shakeView), "", 0, CShakeView.getImageSize(this.shakeView),
                    false));
            if (CShakeView.getShakeResult(this.shakeView).status.success) {
                // On success the first item is read without a size check and becomes the content
                // that ShakeResultRunnable binds.
                CShakeView.setContentItem(this.shakeView, (ContentItem) CShakeView.getShakeResult(this.shakeView).items.get(0));
                CShakeView.getHandler(this.shakeView).post(CShakeView.getShowResultRunnable(this.shakeView));
            } else {
                this.shakeView.onShakeFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.shakeView.onShakeFailed();
        }
    }
}
