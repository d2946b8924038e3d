package unnamed;

import android.view.View;

import cn.zhui.client2973380.BaseActivity;

/**
 * Hides the activity's tip view (GONE, so it takes no space).
 */
public final class HideViewRunnable
    implements Runnable
{

    private BaseActivity activity;

    public HideViewRunnable(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    @Override
    public final void run()
    {
        activity.tipView.setVisibility(View.GONE);
    }
}
