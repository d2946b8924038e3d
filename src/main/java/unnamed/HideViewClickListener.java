package unnamed;

import android.view.View;

import cn.zhui.client2973380.BaseActivity;

/**
 * Click that hides the activity's tip view (GONE, so it takes no space).
 */
public final class HideViewClickListener
    implements View.OnClickListener
{

    private BaseActivity activity;

    public HideViewClickListener(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.tipView.setVisibility(View.GONE);
    }
}
