/*
 * Opens ManageAccountActivity from the options screen when the dialog button is pressed, passing
 * isExtends=true; the current activity keeps running underneath.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener {
    private OptionManageAccountClickListener holder;

    ManageAccountDialogListener(OptionManageAccountClickListener clickListener) {
        this.holder = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(holder.holder.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        holder.holder.activity.startActivity(intent);
    }
}
