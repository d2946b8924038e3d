/*
 * Handles a click on the alert shown by AlertDialogActivity. Depending on the activity's state it
 * closes the alert with a result code, returns to main, or runs a configured action. The close
 * flag, the mode and the action are all read from the activity at click time.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.component.AlertDialogActivity;
import cn.zhui.client2973380.main;

public final class AlertClickListener implements DialogInterface.OnClickListener {
    private AlertDialogActivity activity;

    public AlertClickListener(AlertDialogActivity contextt) {
        this.activity = contextt;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface arg0, int mode) {
        if (AlertDialogActivity.closeOnClick(this.activity)) {
            // Modes 1, 2 and 6 store that same number as the activity result before finishing. Any
            // unlisted mode finishes without setting a result.
            switch (AlertDialogActivity.clickMode(this.activity)) {
                case 1:
                    this.activity.setResult(1);
                    break;
                case 2:
                    this.activity.setResult(2);
                    break;
                case 6:
                    this.activity.setResult(6);
                    break;
                case 7:
                    Intent intent = new Intent(this.activity, main.class);
                    // setFlags replaces any earlier flags, then addFlags ORs in SINGLE_TOP, so an
                    // existing main instance on the task is brought forward rather than recreated.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(intent);
                    return;
                case 8:
                    Intent intent2 = new Intent(this.activity, main.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra("RELOAD", true);
                    this.activity.startActivity(intent2);
                    return;
            }
            this.activity.finish();
        } else if (AlertDialogActivity.clickAction(this.activity) != null) {
            ActionLauncher.launch(this.activity, AlertDialogActivity.clickAction(this.activity), null);
        }
    }
}
