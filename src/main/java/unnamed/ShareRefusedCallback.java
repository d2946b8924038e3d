package unnamed;

import cn.zhui.client2973380.ShareActivity;

final class ShareRefusedCallback implements Runnable {
    /**
     * A reference to the outer {@link ShareRequestTask} instance.
     */
    private ShareRequestTask request;

    /**
     * Create a new {@link ShareRefusedCallback} instance.
     *
     * @param req The associated {@link ShareRequestTask}.
     */
    ShareRefusedCallback(final ShareRequestTask req) {
        this.request = req;
    }

    /**
     * Shows the message returned by the server.
     *
     */
    @Override
    public final void run() {
                    ShareActivity.showMessage(this.request.
                                      parent.activity,
                                      this.request.
                                      parent.activity,
                                      ShareActivity.getResult(this.request.
                                      parent.activity)
                                      .group.message);
    }
}
