/*
 * Background task that loads an icon bitmap for the HTML screen. The bitmap comes from a private
 * file cache when present; otherwise it is downloaded, scaled and cached. doInBackground uses the
 * first URL passed to execute. onPostExecute runs on the UI thread: it sets the bitmap on the
 * image view, makes the view clickable when config.mode is 0, and marks icons as shown. The shared
 * latch from HtmlModeActivity is counted down whether or not a bitmap was loaded, so anything
 * waiting on it is released even after a failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2973380.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  /**
   * Action items for the icon; IconClickListener launches element 0.
   */
  ArrayList items;

  protected final Object doInBackground(Object[] params)
  {
    return loadIcon((String[])params);
  }

  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
      if (activity.config.mode == 0) {
        this.imageView.setOnClickListener(new IconClickListener(this));
      }
      HtmlModeActivity.setIconsShown(activity, true);
    }
    HtmlModeActivity.getLatch().countDown();
  }

  public IconLoadTask(HtmlModeActivity htmlModeActivity, Context taskContext, ImageView targetView, ArrayList itemList)
  {
    activity = htmlModeActivity;
    context = taskContext;
    imageView = targetView;
    items = itemList;
  }

  /**
   * Returns null when loading fails before a bitmap is made; exceptions are only printed.
   */
  private Bitmap loadIcon(String[] urls) {
    Bitmap bitmap = null;
    try {
      // Only the first URL is used; any others are ignored.
      String url = urls[0];
      // The cache name comes from DisplayUtil.hashKey of the URL, so one URL maps to one cached
      // PNG.
      String cacheName = "ZHUI_ICONCACHE_" + DisplayUtil.hashKey(url) + ".png";
      // getFileStreamPath resolves the name inside the app's private files directory, the same
      // place openFileOutput writes to below.
      if (activity.getFileStreamPath(cacheName).exists()) {
        bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheName).getAbsolutePath());
      } else {
        // scale the downloaded icon to 60% of the screen width and cache it as PNG
        Bitmap sourceBitmap = HttpClient.loadBitmap(context, url);
        int height = sourceBitmap.getHeight();
        int width = sourceBitmap.getWidth();
        // Worked example: a 720-pixel-wide display gives targetWidth 432. A 200x100 source then
        // becomes 432 by 100*432/200 = 216, which keeps the aspect ratio; integer division
        // truncates.
        int targetWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        bitmap = Bitmap.createScaledBitmap(sourceBitmap, targetWidth, height * targetWidth / width, true);
        // The source is recycled once the scaled copy exists. The scaled bitmap is the one that is
        // cached and returned.
        sourceBitmap.recycle();
        FileOutputStream outputStream = activity.openFileOutput(cacheName, 0);
        try {
          // For PNG the quality value 90 has no effect, since the format is lossless.
          bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
          outputStream.close();
        } catch (Exception e) {
          // closed, and no partial file left for the next load to read
          outputStream.close();
          activity.deleteFile(cacheName);
          // Rethrown so the outer catch prints it. bitmap was already assigned, so the scaled
          // bitmap is still returned even though caching failed.
          throw e;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }
}
