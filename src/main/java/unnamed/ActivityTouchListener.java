/*
 * Passes every touch on the view it is attached to into BaseActivity.handleTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;

public final class ActivityTouchListener
    implements View.OnTouchListener
{

    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.handleTouch();
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
