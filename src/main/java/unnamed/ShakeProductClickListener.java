/*
 * Launches the first action of the shake view's current content item. ShakeResultRunnable attaches
 * this listener to the product layout when the content type is 11.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CShakeView;

final class ShakeProductClickListener implements View.OnClickListener {
    private ShakeResultRunnable swingRun;

    ShakeProductClickListener(ShakeResultRunnable runnable) {
        swingRun = runnable;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(CShakeView.getActivity(swingRun.shakeView), (ActionItem) CShakeView.getContentItem(swingRun.shakeView).actions.get(0), null);
    }
}
