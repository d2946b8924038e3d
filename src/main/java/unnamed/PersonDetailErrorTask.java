/*
 * Runs on the view's handler after a person-detail load throws. It shows a dialog with the
 * exception message, a Retry button and a Close button wired to the two listeners.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.PersonDetailPageView;

final class PersonDetailErrorTask implements Runnable {
    PersonDetailErrorTask(PersonDetailLoadTask task, Exception error){
        this.task = task;
        this.error = error;
    }

    private Exception error;
    /**
     * Package-visible so the listeners can reach task.view.
     */
    final PersonDetailLoadTask task;

    @Override
    public final void run() {
        // Failures while building or showing the dialog are only printed, so this task never
        // throws into the handler.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getHost(task.view))
                    .setIcon(R.drawable.icon_dialog)
                    .setTitle(R.string.MessageBox_Error_Title)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.MessageBox_RetryButton, new PersonDetailErrorRetryListener(this))
                    .setNegativeButton(R.string.MessageBox_CloseButton, new PersonDetailErrorCloseListener(this))
                    .show();
        }
        catch (Exception error) {
            error.printStackTrace();
        }
    }
}
