/*
 * Loads the splash icon in a background task and shows it on the main thread. The icon comes from
 * a private file cache keyed by a hash of the URL. Otherwise it is downloaded, scaled to 60% of
 * the screen width with its aspect ratio kept, and saved as PNG for next time. onPostExecute sets
 * the bitmap, adds a click listener when the splash link type is 0 and marks the splash loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2973380.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 图标载入后台任务
 */
public final class SplashIconLoadTask extends AsyncTask<String, Object, Bitmap> {
    /**
     * 环境实例
     */
    final main activity;
    /**
     * 环境实例
     */
    private Context context;
    /**
     * 图标载入位置
     */
    private ImageView iconView;
    /**
     * 支线实例列表
     */
    ArrayList items;

    public SplashIconLoadTask(main activity, Context context, ImageView iconView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.iconView = iconView;
        this.items = items;
    }

    @Override
    protected final Bitmap doInBackground(String... params) {
        return loadIcon(params);
    }

    private Bitmap loadIcon(String... params) {
        Bitmap icon = null;
        try {
            String imageUrl = params[0];
            String iconCache = "LUMEN_ICONCACHE_" + DisplayUtil.hashKey(imageUrl) + ".png";
            // A cached file was scaled before it was written, so it is decoded and used as it is.
            if (activity.getFileStreamPath(iconCache).exists()) {
                icon = BitmapFactory.decodeFile(activity.getFileStreamPath(iconCache).getAbsolutePath());
            } else {
                Bitmap image = HttpClient.loadBitmap(context, imageUrl);
                int height = image.getHeight();
                int width = image.getWidth();
                // On a 1080-pixel-wide screen, dx is 1080*60/100 = 648. A 400x200 image then gets
                // dy = 200*648/400 = 324, all in integer math.
                int dx = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                int dy = height * dx / width;
                icon = Bitmap.createScaledBitmap(image, dx, dy, true);
                image.recycle();
                FileOutputStream fos = activity.openFileOutput(iconCache, 0);
                boolean written = false;
                try {
                    written = icon.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } finally {
                    fos.close();
                    // A partial file would be read as the cached icon next time.
                    if (!written)
                        activity.deleteFile(iconCache);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a download error, returns null, and onPostExecute then shows no
            // icon.
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * 载入完成
     */
    @Override
    protected final void onPostExecute(Bitmap result) {
        if (result != null) {
            iconView.setImageBitmap(result);
            if (main.getHomeData(activity).splashInfo.linkType == 0) {
                iconView.setOnClickListener(new SplashIconClickListener(this));
            }
            main.setSplashLoaded(activity, true);
        }
        // The countdown runs even when no icon arrived, so a thread waiting on main's latch is not
        // left blocked by a failed load.
        main.getLatch().countDown();
    }
}
