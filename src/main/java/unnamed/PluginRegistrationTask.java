package unnamed;

import cn.zhui.client2973380.PhoneGap;

final class PluginRegistrationTask implements Runnable {
    /**
     * A reference to the outer {@link PhoneGapContext} object.
     */
    private PhoneGapContext owner;

    /**
     * Create a new {@link PluginRegistrationTask} instance.
     *
     * @param ctx
     * The associated {@link PhoneGapContext}.
     */
    PluginRegistrationTask(final PhoneGapContext ctx) {
        this.owner = ctx;
    }

    @Override
    public final void run() {
        PhoneGap.prepareWebView(this.owner.gapActivity);
        // Register with our local plugin
        PhoneGap
        .getCordovaHost(this.owner.gapActivity).pluginManager.
                      addService("PhoneGapZhuiPlugin",
                                      "cn.zhui.client2973380.PhoneGapZhuiPlugin");
    }
}
