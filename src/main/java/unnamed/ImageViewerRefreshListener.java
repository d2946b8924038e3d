/*
 * Click handler that asks the image viewer's controller to refresh; how the refresh works is up to
 * the controller.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.ImageViewerActivity;

public final class ImageViewerRefreshListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerRefreshListener(ImageViewerActivity viewerActivity)
  {
    activity = viewerActivity;
  }

  public final void onClick(View view) {
    activity.controller.refresh();
  }
}
