/*
 * Click handler for the loaded icon. It launches the first action item of the owning IconLoadTask,
 * removes the pending hide runnable from the activity's handler, and hides the icon at once. With
 * an empty item list a click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask owner;

  IconClickListener(IconLoadTask loadTask)
  {
    owner = loadTask;
  }

  public final void onClick(View view) {
    if (owner.items.size() > 0) {
      ActionLauncher.launch(owner.activity, (ActionItem)owner.items.get(0), null);
      owner.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(owner.activity));
      HtmlModeActivity.getIconView(owner.activity).setVisibility(8);
    }
  }
}
