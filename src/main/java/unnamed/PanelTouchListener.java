/*
 * Drives a pull-down panel from touch events, using the view's scroll offset, which is negative
 * while pulling past the top. While moving, the panel's top margin follows half the overscroll,
 * and a hint appears beyond 100. On release past that threshold the panel opens; otherwise the
 * hint is hidden. On release or cancel, a ScrollAnimTask animates the remaining distance in steps
 * of 10.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

public final class PanelTouchListener implements View.OnTouchListener {
    private WeShopPersonalCenterView view;

    public PanelTouchListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (WeShopPersonalCenterView.getScrollState(this.view).offset < -100) {
                WeShopPersonalCenterView.openPanel(this.view);
            } else {
                WeShopPersonalCenterView.getHintView(this.view).setVisibility(8);
            }
        }
        LayoutParams params = (LayoutParams) WeShopPersonalCenterView.getPanelView(this.view).getLayoutParams();
        if (WeShopPersonalCenterView.getScrollState(this.view).offset < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (WeShopPersonalCenterView.getScrollState(this.view).offset < -100) {
                WeShopPersonalCenterView.getHintView(this.view).setVisibility(0);
            }
            // pull the panel down by half of the overscroll distance
            params.setMargins(0,
                    -(DisplayUtil.dpToPx(WeShopPersonalCenterView.getContext(this.view), 150.0f) + WeShopPersonalCenterView.getScrollState(this.view).offset / 2), 0, 0);
            WeShopPersonalCenterView.getPanelView(this.view).setLayoutParams(params);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Remaining distance is 150dp minus the size of the current top margin. At density 3.0
            // with offset -80, the margin is -(450 - 40) = -410, so 40 px remain, run as four
            // steps of -10.
            int offset = DisplayUtil.dpToPx(WeShopPersonalCenterView.getContext(this.view), 150.0f) - Math.abs(((LayoutParams) WeShopPersonalCenterView.getPanelView(this.view).getLayoutParams()).topMargin);
            new ScrollAnimTask(this.view).execute(new Integer[]{Integer.valueOf(offset), Integer.valueOf(-10)});
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
