/*
 * Hides the splash screen: the splash image fades from full to zero opacity over 1000 ms, the fade
 * view is set GONE at once, and the shared startup latch is counted down by one.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2973380.PhoneGap;

/**
 * This task is responsible for hiding the splash screen.
 */
public final class FadeOutTask implements Runnable {
    private PhoneGap gapActivity;

    public FadeOutTask(PhoneGap gapActivity) {
        this.gapActivity = gapActivity;
    }

    @Override
    public final void run() {
        final AlphaAnimation fadeOutAnim = new AlphaAnimation(1f, 0f);

        fadeOutAnim.setDuration(1000);

        PhoneGap.getSplashImage(gapActivity).startAnimation(
                      fadeOutAnim);

        PhoneGap.getFadeView(gapActivity).setVisibility(View.GONE);
        PhoneGap.getStartupLatch().countDown();
    }
}
