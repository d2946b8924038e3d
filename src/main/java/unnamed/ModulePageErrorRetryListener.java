/*
 * Handles the Retry button of the module page's load-error dialog. It shows the page's loading
 * dialog again and runs the page's reload task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
    ModulePageErrorRetryListener(ModulePageErrorTask task){
        this.task = task;
    }

    private ModulePageErrorTask task;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getLoadingDialog(task.task.modulePageView).show();
        new Thread(ModulePageView.getReloadTask(task.task.modulePageView)).start();
    }
}
