/*
 * Runs on the options activity's handler after a successful logout: it clears the global logged-in
 * flag, returns result 10099 with an isFromUserInfo extra copied from the activity, shows a
 * success toast, finishes the activity and dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2973380.main;
import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.R;

final class LogoutSuccessCallback implements Runnable {
    private LogoutRequestTask task;

    LogoutSuccessCallback(LogoutRequestTask requestTask) {
        this.task = requestTask;
    }

    @Override
    public final void run() {
        main.loggedIn = false;
        Intent intent1 = new Intent();
        intent1.putExtra("isFromUserInfo", task.holder.holder.holder.activity.fromUserInfo);
        task.holder.holder.holder.activity.setResult(10099, intent1);
        
        Toast.makeText(task.holder.holder.holder.activity, task.holder.holder.holder.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        task.holder.holder.holder.activity.finish();
        OptionListActivity.getDialog(task.holder.holder.holder.activity).dismiss();
    }
}
