/*
 * Used as a RefreshCallback whose onRefresh stops the shake view's sensor. It is the counterpart
 * to ShakeStartCallback's start call.
 */
package unnamed;

import cn.zhui.client2973380.view.CShakeView;

public final class ShakeStopCallback
        implements RefreshCallback {
    private CShakeView shakeView;

    public ShakeStopCallback(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public final void onRefresh() {
        CShakeView.getShakeSensor(shakeView).stop();
    }
}
