/*
 * Runs when the logout dialog's button is pressed: it shows the options screen's loading dialog,
 * then starts the server logout on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
    final OptionLogoutClickListener holder;

    LogoutDialogListener(OptionLogoutClickListener optionClickListener) {
        this.holder = optionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getDialog(holder.holder.activity).show();
        new Thread(new LogoutRequestTask(this)).start();
    }
}
