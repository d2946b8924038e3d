/*
 * Posted to the page handler when a load returns an unsuccessful ActionGroup, so showResult
 * presents that group on the UI thread with the page's context.
 */
package unnamed;

import cn.zhui.client2973380.view.ModulePageView;

final class ModulePageLoadResultTask implements Runnable {
    ModulePageLoadResultTask(ModulePageLoadTask task, ActionGroup actionGroup){
        this.task = task;
        this.actionGroup = actionGroup;
    }

    private ActionGroup actionGroup;
    private ModulePageLoadTask task;

    @Override
    public final void run() {
        task.modulePageView.showResult(ModulePageView.getContext(task.modulePageView), actionGroup);
    }
}
