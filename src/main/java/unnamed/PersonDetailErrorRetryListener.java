/*
 * Handles the Retry button of the person-detail error dialog. It starts the view's load runnable
 * on a new thread, then shows the loading dialog, which the load closes when it ends.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
    PersonDetailErrorRetryListener(PersonDetailErrorTask task){
        this.task = task;
    }

    private PersonDetailErrorTask task;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getLoadRunnable(task.task.view)).start();
        PersonDetailPageView.getLoadingDialog(task.task.view).show();
    }
}
