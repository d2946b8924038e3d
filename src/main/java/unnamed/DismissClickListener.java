/*
 * Dialog button handler that only dismisses its dialog; neither constructor keeps its argument, so
 * both callers get the same behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopCommentListView;

public final class DismissClickListener
    implements DialogInterface.OnClickListener
{

    public DismissClickListener(BaseActivity baseActivity)
    {
    }

    public DismissClickListener(WeShopCommentListView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
