/*
 * Click handler that triggers onRefresh on the activity's actionHandler; the clicked view is not
 * used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.BaseActivity;

public final class ButtonClickListener
    implements View.OnClickListener
{

    private BaseActivity activity;

    public ButtonClickListener(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.actionHandler.onRefresh();
    }
}
