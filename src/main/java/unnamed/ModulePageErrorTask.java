/*
 * Runs on the page handler after a load throws. It shows an error dialog with the exception
 * message, a Retry button and a Close button, and both listeners reach the page through this task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ModulePageView;

final class ModulePageErrorTask implements Runnable {
    ModulePageErrorTask(ModulePageLoadTask task, Exception error){
        this.task = task;
        this.error = error;
    }

    /**
     * Package-visible so the two listeners can reach task.modulePageView.
     */
    final ModulePageLoadTask task;

    private Exception error;

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getContext(task.modulePageView))
                .setIcon(R.drawable.icon_dialog)
                .setTitle(R.string.MessageBox_Error_Title)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.MessageBox_RetryButton, new ModulePageErrorRetryListener(this))
                .setNegativeButton(R.string.close, new ModulePageErrorCloseListener(this))
                .show();
    }
}
