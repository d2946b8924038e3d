/*
 * Shake callback that starts the view's shake sensor, reached through CShakeView's accessor, each
 * time onShake is called.
 */
package unnamed;

import cn.zhui.client2973380.view.CShakeView;

public final class ShakeStartCallback
        implements ShakeCallback {
    private CShakeView shakeView;

    public ShakeStartCallback(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public final void onShake() {
        CShakeView.getShakeSensor(shakeView).start();
    }
}
