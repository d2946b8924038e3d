/*
 * Click handler that finishes the image viewer activity, closing the viewer.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.ImageViewerActivity;

public final class ImageViewerCloseListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerCloseListener(ImageViewerActivity viewerActivity)
  {
    activity = viewerActivity;
  }

  public final void onClick(View view) {
    activity.finish();
  }
}
