package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2973380.PhoneGap;

final class PhoneGapLayoutSetupTask implements Runnable {
    /**
     * A reference to the outer {@link PhoneGapContext} object.
     */
    final PhoneGapContext owner;

    /**
     * Create a new {@link PhoneGapLayoutSetupTask} instance.
     *
     * @param ctx
     * The associated {@link PhoneGapContext}.
     */
    PhoneGapLayoutSetupTask(final PhoneGapContext ctx) {
        this.owner = ctx;
    }

    @Override
    public final void run() {
        // Create the splash view
        this.owner.gapActivity.setContentView(PhoneGap.createRootView(this.
                      owner.gapActivity));
        // Create the container layout
        PhoneGap.setContainer(this.owner.gapActivity, new LinearLayout(
                      this.owner.gapActivity));
        // Configure the viewing container
        PhoneGap.getRootContainer(this.owner.gapActivity).setLayoutParams(
                        new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.FILL_PARENT,
                                                      ViewGroup.LayoutParams.
                              FILL_PARENT));
        // Center the contents
        PhoneGap.getCenteredLayout(this.owner.gapActivity).setGravity(17);
        // Our sub-container will stack items vertically
        PhoneGap.getVerticalLayout(this.owner.gapActivity).setOrientation(
                                      LinearLayout.VERTICAL);
        // Apply the configured background color
        PhoneGap.getBackgroundLayout(this.owner.gapActivity)
        .setBackgroundColor(this.owner.gapActivity.config.backgroundColor);
        // Attach the touch listener so the user can exit from it early
        if (this.owner.gapActivity.config.dismissOnTouch) {
            PhoneGap.getSplashView(this.owner.gapActivity)
            .setOnTouchListener(
                            new SplashTouchListener(this));
        }
        // Only display modes 0 and 1 show the remote image
        switch (this.owner.gapActivity.config.displayMode) {
        // Add the remote image
        case 0:
        case 1:
            PhoneGap.setImageView(this.owner.gapActivity, new ImageView(
                            this.owner.gapActivity));
            PhoneGap.getImageView(this.owner.gapActivity).setLayoutParams(
                            new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                              ViewGroup.LayoutParams.
                                WRAP_CONTENT));
            PhoneGap.getIconContainer(this.owner.gapActivity).    addView(
                            PhoneGap.getIconImage(this.owner.gapActivity));
            // Add our container
            PhoneGap
            .getBottomContainer(this.owner.gapActivity).addView(PhoneGap
                            .getBottomItem(this.owner.gapActivity));
            // Kick off the asynchronous image load
            new PhoneGapSplashLoadTask(this.owner.gapActivity,
                            this.owner.gapActivity, PhoneGap.
                            getImageTarget(this.owner.gapActivity),
                                          this.owner.gapActivity.config.
                                          items).execute(
                            new String[]{this.owner.gapActivity.config.
                            imageUrl});
            break;
        }
    }
}
