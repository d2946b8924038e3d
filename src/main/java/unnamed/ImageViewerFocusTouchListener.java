package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageViewerFocusTouchListener(ImageViewerActivity viewerActivity)
  {
    activity = viewerActivity;
  }

  /**
   * Like the plain touch listener, but it also takes focus on a press and a release; returning false
   * keeps normal touch handling.
   */
  public final boolean onTouch(View view, MotionEvent event) {
    activity.controller.hideControls();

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
