/*
 * After a successful like, fades the clicked row from opaque to transparent over 500 ms;
 * FadeOutListener removes the comment when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class FadeOutAnimator
  implements Runnable
{
  final ApproveCommentTask task;

  FadeOutAnimator(ApproveCommentTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(500L);
    animation.setAnimationListener(new FadeOutListener(this));
    // getChildAt indexes visible children, so position 12 with first visible position 10 is child
    // 2.
    WeShopCommentListView.getListView(this.task.click.adapter.listView).getChildAt(this.task.click.position - WeShopCommentListView.getListView(this.task.click.adapter.listView).getFirstVisiblePosition()).startAnimation(animation);
  }
}
