/*
 * Handles the Close button of the module page's load-error dialog by finishing the Activity that
 * hosts the page, reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.ModulePageView;

final class ModulePageErrorCloseListener implements DialogInterface.OnClickListener {
    ModulePageErrorCloseListener(ModulePageErrorTask task){
        this.task = task;
    }

    private ModulePageErrorTask task;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getContext(task.task.modulePageView).finish();
    }
}
