/*
 * Dialog button handler that closes the AlarmAlert activity; the dialog and the pressed button are
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.AlarmAlert;

public final class AlarmDismissListener
    implements DialogInterface.OnClickListener
{

    private AlarmAlert alert;

    public AlarmDismissListener(AlarmAlert alarmAlert)
    {
        alert = alarmAlert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        alert.finish();
    }
}
