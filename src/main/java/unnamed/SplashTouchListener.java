package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.PhoneGap;

final class SplashTouchListener implements View.OnTouchListener {
    /**
     * A reference to the outer {@link PhoneGapLayoutSetupTask} object.
     */
    private PhoneGapLayoutSetupTask owner;

    /**
     * Create a new {@link SplashTouchListener} instance.
     *
     * @param task
     * The {@link PhoneGapLayoutSetupTask} associated with this
     * instance.
     */
    SplashTouchListener(final PhoneGapLayoutSetupTask task) {

        // Store a reference to the outer class
        this.owner = task;
    }

    /**
     * When our splash view is touched, cancel the hiding of the splash
     * screen and countdown the latch.
     *
     * @param view
     * The View object that received the touch.
     * @param event
     * The motion event that was captured.
     *
     * @return Was the event handled?
     */
    @Override
    public final boolean onTouch(final View view,
                    final MotionEvent event) {
        // Cancel the pending hide task
        this.owner.owner.gapActivity.rootView.removeCallbacks(PhoneGap
                      .getHideTask(this.owner.owner.
                      gapActivity));
        // Make the view disappear
        PhoneGap.getSplashLayout(this.owner.owner.gapActivity)
        .setVisibility(View.GONE);
        // Count down the latch
        PhoneGap.getStartupLatch().countDown();
        // Swallow the event
        return true;
    }
}
