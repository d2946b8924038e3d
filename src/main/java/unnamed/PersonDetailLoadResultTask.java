/*
 * Posted to the view's handler when the person-detail response is unsuccessful, so showResult
 * presents that ActionGroup on the UI thread with the host activity.
 */
package unnamed;

import cn.zhui.client2973380.view.PersonDetailPageView;

final class PersonDetailLoadResultTask implements Runnable {
    PersonDetailLoadResultTask(PersonDetailLoadTask task, ActionGroup actionGroup){
        this.task = task;
        this.actionGroup = actionGroup;
    }

    private ActionGroup actionGroup;
    private PersonDetailLoadTask task;

    @Override
    public final void run() {
        task.view.showResult(PersonDetailPageView.getHost(task.view), actionGroup);
    }
}
