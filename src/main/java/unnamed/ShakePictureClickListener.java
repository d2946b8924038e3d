/*
 * Launches the first action of the shake view's current content item. ShakeResultRunnable attaches
 * this listener to the picture layout when the content type is 19.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CShakeView;

final class ShakePictureClickListener
        implements View.OnClickListener {
    private ShakeResultRunnable swingRun;

    ShakePictureClickListener(ShakeResultRunnable runnable) {
        swingRun = runnable;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(CShakeView.getActivity(swingRun.shakeView), (ActionItem) CShakeView.getContentItem(swingRun.shakeView).actions.get(0), null);
    }
}
