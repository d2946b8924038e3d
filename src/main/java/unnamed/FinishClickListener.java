/*
 * Click handler that finishes the given BaseActivity and so closes that screen; the clicked view
 * is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.BaseActivity;

public final class FinishClickListener
    implements View.OnClickListener
{

    private BaseActivity activity;

    public FinishClickListener(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
