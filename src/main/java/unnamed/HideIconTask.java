/*
 * Runnable that fades the activity's icon view from fully opaque to transparent over one second,
 * then hides it.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2973380.HtmlModeActivity;

public final class HideIconTask
  implements Runnable
{
  private HtmlModeActivity activity;

  public HideIconTask(HtmlModeActivity htmlModeActivity)
  {
    activity = htmlModeActivity;
  }

  public final void run() {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    HtmlModeActivity.getIconView(activity).startAnimation(animation);
    // 8 is View.GONE, so the icon also stops taking layout space.
    HtmlModeActivity.getIconView(activity).setVisibility(8);
  }
}
