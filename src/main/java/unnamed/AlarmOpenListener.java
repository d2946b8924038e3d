/*
 * Dialog button handler that opens the main activity with the alert's ZhuiInfo and then closes the
 * alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2973380.AlarmAlert;
import cn.zhui.client2973380.main;

public final class AlarmOpenListener
    implements DialogInterface.OnClickListener
{

    private AlarmAlert alert;
    private ZhuiInfo zhuiInfo;

    public AlarmOpenListener(AlarmAlert alarmAlert, ZhuiInfo info)
    {
        alert = alarmAlert;
        zhuiInfo = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(alert, main.class);
        // FLAG_ACTIVITY_NEW_TASK lets main start as the root of a task, or join an existing task
        // of its affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Six ZhuiInfo fields are copied under fixed keys, and the receiver must read them back by
        // these exact names.
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", zhuiInfo.scid);
        bundle.putInt("SoftID", zhuiInfo.softId);
        bundle.putLong("NewLastID", zhuiInfo.newLastId);
        bundle.putString("NewContent", zhuiInfo.newContent);
        bundle.putInt("ZhuiType", zhuiInfo.zhuiType);
        bundle.putInt("ZhuiID", zhuiInfo.zhuiId);
        intent.putExtras(bundle);
        alert.startActivity(intent);
        // The alert is finished only after the start request, so it closes while main comes up.
        alert.finish();
    }
}
