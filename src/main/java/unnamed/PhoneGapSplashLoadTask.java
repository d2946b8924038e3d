package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2973380.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PhoneGapSplashLoadTask extends AsyncTask {
    /**
     * A reference to the outer {@link PhoneGap} object.
     */
    final PhoneGap activity;

    /**
     * A reference to the {@link Context} used for downloading.
     */
    private Context context;

    /**
     * A reference to the {@link ImageView} where the image will eventually
     * be displayed.
     */
    private ImageView imageView;

    /**
     * A list of {@link ActionItem}s; the first one is launched when the
     * user clicks on the image.
     */
    ArrayList items;

    @Override
    protected final Object doInBackground(final Object[] parms) {
        return this.loadBitmap((String[]) parms);
    }

    @Override
    protected final void onPostExecute(Object res) {
        final Bitmap resBm = (Bitmap)res;

        if (resBm != null) {
            this.imageView.setImageBitmap(resBm);

            if (this.activity.config.displayMode == 0) {
                this.imageView.setOnClickListener(
                    new AdClickListener(this));
            }

            PhoneGap.setLoaded(this.activity, true);
        }

        PhoneGap.getDataLatch().countDown();
    }

    /**
     * Create a new {@link PhoneGapSplashLoadTask} instance.
     *
     * @param act
     * The parent activity for this object.
     * @param ctx
     * The {@link Context} to use for downloading.
     * @param aImageView
     * The {@link ImageView} where the image will eventually be
     * displayed.
     * @param actionItems
     * A list of {@link ActionItem}s.
     */
    public PhoneGapSplashLoadTask(final PhoneGap act,
                    final Context ctx,
                    final ImageView aImageView,
                    final ArrayList actionItems) {
        super();
        this.activity = act;
        this.context = ctx;
        this.imageView = aImageView;
        this.items = actionItems;
    }

    /**
     * Load a bitmap from the local cache, or download, scale and cache it.
     *
     * @param path
     * The image URL.
     */
    @SuppressWarnings("deprecation")
    private Bitmap loadBitmap(final String... path) {
        Bitmap res = null;
        try {
            final String filename = path[0];
            final String cacheFileName = "ZHUI_ICONCACHE_".
                              concat(DisplayUtil.hashKey(filename)).
                              concat(".png");

            if (this.activity.getFileStreamPath(cacheFileName).exists()) {
                res = BitmapFactory.decodeFile(
                                this.activity.getFileStreamPath(
                                    cacheFileName)
                                .getAbsolutePath());
            } else {
                final Bitmap b = HttpClient.loadBitmap(this.context,
                                              filename);
                final int h = b.getHeight();
                final int w = b.getWidth();
                // Scale to 60% of the screen width, keeping the aspect ratio
                final int ad_w = this.activity.getWindowManager()
                                  .getDefaultDisplay()
                                  .getWidth() * 60
                                  / 100;
                final int ad_h = h * ad_w / w;
                res = Bitmap.createScaledBitmap(b, ad_w, ad_h, true);

                b.recycle();
                final FileOutputStream fos = this.activity.openFileOutput(
                                cacheFileName,
                                              Context.MODE_PRIVATE);
                try {
                    res.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.close();
                } catch (Exception e) {
                    // closed, and no partial file left for the next load to read
                    fos.close();
                    this.activity.deleteFile(cacheFileName);
                    throw e;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
