/*
 * Handles the Close button of the person-detail error dialog by finishing the host activity,
 * reached through the error task and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.PersonDetailPageView;

final class PersonDetailErrorCloseListener implements DialogInterface.OnClickListener {
    PersonDetailErrorCloseListener(PersonDetailErrorTask task){
        this.task = task;
    }

    final private PersonDetailErrorTask task;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getHost(task.task.view).finish();
    }
}
