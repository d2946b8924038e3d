/*
 * Adapts the TouchCallback interface to a BaseActivity: every onTouch call is passed on to the
 * activity's handleTouch, and the event itself is never read.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2973380.BaseActivity;

public final class ActivityTouchCallbackImpl
    implements TouchCallback
{

    private BaseActivity activity;

    public ActivityTouchCallbackImpl(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    @Override
    public final void onTouch(MotionEvent event)
    {
        activity.handleTouch();
    }
}
