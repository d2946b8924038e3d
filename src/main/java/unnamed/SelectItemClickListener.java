package unnamed;

import android.view.View;

import cn.zhui.client2973380.BaseActivity;

/**
 * Selects the index fixed at construction, passing true to selectItem on every click.
 */
public final class SelectItemClickListener
    implements View.OnClickListener
{

    private BaseActivity activity;
    private int index;

    public SelectItemClickListener(BaseActivity baseActivity, int i)
    {
        activity = baseActivity;
        index = i;
    }

    @Override
    public final void onClick(View view)
    {
        activity.selectItem(index, true);
    }
}
