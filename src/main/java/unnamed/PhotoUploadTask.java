/*
 * Uploads one photo of the evaluation view's adapter, chosen by position, on a background thread.
 * The constructor resets that item's state and progress to 0 and redraws. uploadPhoto reads and
 * compresses the file when the source type is 1, then sends it along with the view's handler,
 * adapter and item. onPostExecute adds the parsed result to the view's photo list and sets the
 * progress to 100. An upload that throws also posts PhotoUploadFailRunnable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask {
    final WeShopEvaluationView view;
    /**
     * The position is looked up again in every callback, so it must name the same adapter item
     * until onPostExecute has run.
     */
    int position;
    private UploadResult photo = null;

    @Override
    protected final Object doInBackground(Object[] params) {
        return uploadPhoto();
    }

    @Override
    protected final void onPostExecute(Object result) {
        WeShopEvaluationView.getPhotos(this.view).add(result);
        WeShopEvaluationView.getAdapter(this.view).getPhotoItem(this.position).progress = 100;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }

    public PhotoUploadTask(WeShopEvaluationView view, int position) {
        super();
        this.view = view;
        this.position = position;
        WeShopEvaluationView.getAdapter(this.view).getPhotoItem(this.position).state = 0;
        WeShopEvaluationView.getAdapter(this.view).getPhotoItem(this.position).progress = 0;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }

    private UploadResult uploadPhoto() {
        try {
            // For any other source type, bytes stays null and is passed to UploadFile unchanged.
            byte[] bytes = null;
            // Only photos of source type 1 are read from disk and compressed
            if (WeShopEvaluationView.getAdapter(this.view).getPhotoItem(this.position).sourceType == 1) {
                final Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getPhotoPath(this.view, WeShopEvaluationView.getAdapter(this.view).getPhotoItem(this.position).path));
                bytes = DensityUtil.compressBitmap(bitmap, false);
            }
            // The item's path is passed as a string, while the file name is always Camera.jpg and
            // the type is always image/jpeg.
            final UploadFile uploadFile = new UploadFile("Camera.jpg", bytes, "" + WeShopEvaluationView.getAdapter(this.view).getPhotoItem(this.position).path, "image/jpeg");
            final BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
            final UploadFile[] uploadFiles = {uploadFile};
            final Handler handler = WeShopEvaluationView.getHandler(this.view);
            final PhotoAdapter photoAdapter = WeShopEvaluationView.getAdapter(this.view);
            final PhotoItem photoItem = WeShopEvaluationView.getAdapter(this.view).getPhotoItem(this.position);
            // HttpHelper.upload receives the view's handler, adapter and this item along with the
            // single file. The query always sends itemId=0 and picType=2 plus the common
            // parameters.
            final String response = HttpHelper.upload(activity, "http://www.upload-host.example/api/PicUpload." + AppState.pageExtension, "itemId=0&picType=2" + AppState.getCommonParams(activity), uploadFiles, handler, photoAdapter, photoItem);
            this.photo = new UploadResult(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            WeShopEvaluationView.getHandler(this.view).post(new PhotoUploadFailRunnable(this));
        }
        // This value is null when the upload threw, and onPostExecute adds it to the photo list as
        // it is.
        return this.photo;
    }
}
