package unnamed;

import android.view.View;

import cn.zhui.client2973380.PhoneGap;

final class AdClickListener implements View.OnClickListener {
    /**
     * The outer layer {@link PhoneGapSplashLoadTask} instance.
     */
    private PhoneGapSplashLoadTask task;

    /**
     * Constructor.
     * @param imageTask The {@link PhoneGapSplashLoadTask} that owns this listener.
     */
    AdClickListener(final PhoneGapSplashLoadTask imageTask) {
        this.task = imageTask;
    }

    @Override
    public final void onClick(final View view) {
        // If there are action items, launch the first one and
        // dismiss the splash content
        //
        if (this.task.items.size() > 0) {
            // Launch the action now
            ActionLauncher.launch(this.task.activity,
                              (ActionItem) this.task.items.get(0),
                              null);
            // Remove the hide task
            this.task.activity.rootView.removeCallbacks(PhoneGap
                            .getHideTask(this.task.activity));
            // Hide the skip view
            PhoneGap.getSkipView(this.task.activity)
            .setVisibility(View.GONE);
            // Count down the latch
            PhoneGap.getStartupLatch().countDown();
        }
    }
}
