/*
 * Dialog button handler that does nothing when clicked; the constructor's activity argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.BaseActivity;

public final class NoopClickListener
    implements DialogInterface.OnClickListener
{

    public NoopClickListener(BaseActivity baseActivity)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
