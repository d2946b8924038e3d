/*
 * Posted to the evaluation view's handler when a photo upload throws. It resets that photo item's
 * progress to 0, sets its state to 1 and redraws the adapter on the handler's thread.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopEvaluationView;

final class PhotoUploadFailRunnable implements Runnable {
    private PhotoUploadTask task;

    PhotoUploadFailRunnable(PhotoUploadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getAdapter(this.task.view).getPhotoItem(this.task.position).progress = 0;
        WeShopEvaluationView.getAdapter(this.task.view).getPhotoItem(this.task.position).state = 1;
        WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
    }
}
