package unnamed;

import cn.zhui.client2973380.PhoneGap;

final class LoadUrlFromIntentTask implements Runnable {
    /**
     * A reference to the outer {@link PhoneGapContext} object.
     */
    private PhoneGapContext owner;

    /**
     * Create a new {@link LoadUrlFromIntentTask} instance.
     *
     * @param ctx
     * The associated {@link PhoneGapContext}.
     */
    LoadUrlFromIntentTask(final PhoneGapContext ctx) {
        this.owner = ctx;
    }

    @Override
    public final void run() {
        final String url = this.owner.gapActivity.getIntent()
                           .getStringExtra("url");
        PhoneGap.loadUrl(this.owner.gapActivity, url);
    }
}
