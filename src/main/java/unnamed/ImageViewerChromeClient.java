/*
 * Forwards WebView load progress to the activity's window progress bar. progress runs from 0 to
 * 100 and setProgress expects 0 to 10000, so 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2973380.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ImageViewerChromeClient(ImageViewerActivity viewerActivity)
  {
    activity = viewerActivity;
  }

  public final void onProgressChanged(WebView view, int progress)
  {
    activity.setProgress(progress * 100);
  }
}
