/*
 * Posted to the options activity's handler when logout is refused or throws; it shows a short
 * failure toast and dismisses the loading dialog that LogoutDialogListener opened.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.R;

final class LogoutFailureCallback implements Runnable {
    private LogoutRequestTask task;

    LogoutFailureCallback(LogoutRequestTask requestTask) {
        this.task = requestTask;
    }

    @Override
    public final void run() {
        Toast.makeText(task.holder.holder.holder.activity, task.holder.holder.holder.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
        OptionListActivity.getDialog(task.holder.holder.holder.activity).dismiss();
    }
}
