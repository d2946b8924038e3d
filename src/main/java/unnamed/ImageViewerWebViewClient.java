/*
 * WebView client for the image viewer. It reports load errors in a long toast that shows the
 * viewer_error string, a colon and the error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2973380.ImageViewerActivity;
import cn.zhui.client2973380.R;

public final class ImageViewerWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ImageViewerWebViewClient(ImageViewerActivity viewerActivity)
  {
    activity = viewerActivity;
  }

  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // Duration 1 is Toast.LENGTH_LONG. The error code and the failing URL are not shown.
    Toast.makeText(activity, activity.getString(R.string.viewer_error) + ": " + description, 
      1)
      .show();
  }

  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }
}
