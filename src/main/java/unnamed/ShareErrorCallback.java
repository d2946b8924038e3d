package unnamed;

import cn.zhui.client2973380.ShareActivity;

final class ShareErrorCallback implements Runnable {
    /**
     * A reference to the outer {@link ShareRequestTask} object.
     */
    private ShareRequestTask request;

    /**
     * A reference to the {@link Exception} to pass into this instance.
     */
    private Exception error;

    /**
     * Create a new {@link ShareErrorCallback} instance.
     *
     * @param task The outer {@link ShareRequestTask} to associate with
     * this object.
     * @param e A reference to the {@link Exception} to associate with
     * this object.
     */
    ShareErrorCallback(final ShareRequestTask task,
                    final Exception e) {
        this.request = task;
        this.error = e;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.request.
                parent.activity,
                this.request.
                    parent.activity, this.
                    error.getMessage());
    }
}
