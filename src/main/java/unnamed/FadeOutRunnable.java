/*
 * Hides main's splash view with a one-second fade from full to zero opacity. The view is set GONE
 * right after the animation starts, not when it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2973380.main;

public final class FadeOutRunnable implements Runnable {
    private main activity;

    public FadeOutRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        main.getSplashView(activity).startAnimation(alphaAnimation);
        main.getSplashView(activity).setVisibility(View.GONE);
    }
}
