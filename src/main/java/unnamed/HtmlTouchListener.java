package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.HtmlModeActivity;

final class HtmlTouchListener
  implements View.OnTouchListener
{
  private HtmlActivityHolder owner;

  HtmlTouchListener(HtmlActivityHolder activityHolder)
  {
    owner = activityHolder;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    // While the view state is visible and the loading view is at 0, a touch sets it to 8 and both
    // bars to 0.
    if ((owner.holder.activity.viewState.visible) && 
      (HtmlModeActivity.getLoadingView(owner.holder.activity).getVisibility() == 0)) {
      HtmlModeActivity.getLoadingView(owner.holder.activity).setVisibility(8);
      HtmlModeActivity.getTopBar(owner.holder.activity).setVisibility(0);
      HtmlModeActivity.getBottomBar(owner.holder.activity).setVisibility(0);
    }

    // A press and a release pull focus to the touched view; returning false lets the view handle the
    // event too.
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
