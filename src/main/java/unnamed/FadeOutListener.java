/*
 * Finishes the fade-out: when the animation ends, it removes the clicked comment object from the
 * view's comment list and notifies the adapter so the row disappears.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class FadeOutListener
  implements Animation.AnimationListener
{
  private FadeOutAnimator animator;

  FadeOutListener(FadeOutAnimator animator)
  {
    this.animator = animator;
  }

  public final void onAnimationEnd(Animation animation)
  {
    // Removal is by object, not position, so the right comment goes even if the list shifted
    // during the fade.
    WeShopCommentListView.getComments(this.animator.task.click.adapter.listView).remove(this.animator.task.click.item);
    WeShopCommentListView.getAdapter(this.animator.task.click.adapter.listView).notifyDataSetChanged();
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
  }
}
