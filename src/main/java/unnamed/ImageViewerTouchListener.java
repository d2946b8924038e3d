/*
 * Any touch on the attached view asks the viewer's controller to hide its controls. Returning
 * false lets the view handle the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.ImageViewerActivity;

public final class ImageViewerTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageViewerTouchListener(ImageViewerActivity viewerActivity)
  {
    activity = viewerActivity;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    activity.controller.hideControls();
    return false;
  }
}
