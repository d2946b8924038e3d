/*
 * Starts a new ImageLoadTask for the viewer's current source id on every click. A new instance is
 * needed each time because an AsyncTask instance can execute only once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.ImageViewerActivity;

final class ImageLoadClickListener
  implements View.OnClickListener
{
  private ImageAdapter adapter;

  ImageLoadClickListener(ImageAdapter imageAdapter)
  {
    adapter = imageAdapter;
  }

  public final void onClick(View view) {
    ImageLoadTask loadTask = new ImageLoadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity));
    loadTask.execute();
  }
}
