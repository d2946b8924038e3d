package unnamed;

import cn.zhui.client2973380.PhoneGap;

final class DelayedHideTask implements Runnable {
    /**
     * A reference to the outer {@link PhoneGapContext} object.
     */
    private PhoneGapContext owner;

    /**
     * Create a new {@link DelayedHideTask} instance.
     *
     * @param ctx
     * The associated {@link PhoneGapContext}.
     */
    DelayedHideTask(final PhoneGapContext ctx) {
        this.owner = ctx;
    }

    @Override
    public final void run() {
        this.owner.gapActivity.rootView.postDelayed(PhoneGap
                      .getHideTask(this.owner.gapActivity),
                        this.owner.gapActivity.config.delayMillis);
    }
}
