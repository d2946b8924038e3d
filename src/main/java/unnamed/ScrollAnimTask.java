/*
 * Animates the panel offset in fixed steps. execute takes a total distance and a signed step.
 * animateScroll publishes one progress update per step, 10 ms apart, off the UI thread.
 * onProgressUpdate then passes each step's signed amount to setPanelOffset.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

public final class ScrollAnimTask extends AsyncTask {
    private WeShopPersonalCenterView view;

    ScrollAnimTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    protected final Object doInBackground(Object[] objArr) {
        return animateScroll((Integer[]) objArr);
    }

    protected final void onProgressUpdate(Object[] objArr) {
        Integer[] values = (Integer[]) objArr;
        // remaining distance after this step; the last step only moves what is left
        int offset = values[0].intValue() - (Math.abs(values[1].intValue()) * values[2].intValue());
        // Full steps move by the step value, and the last partial step moves only the remainder,
        // with the same sign. Distance 35 with step -10 gives -10, -10, -10, then -(10 - 5) = -5.
        int margin = values[1].intValue() < 0 ? offset > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(offset)) : offset > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(offset);
        WeShopPersonalCenterView.setPanelOffset(this.view, margin);
    }

    protected final void onPreExecute() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private Void animateScroll(Integer... values) {
        // Step count is distance divided by step size, rounded up: 35 / 10 is 3, plus 1 for the
        // remainder of 5.
        int timeCount = values[0].intValue() / Math.abs(values[1].intValue());
        if (values[0].intValue() % Math.abs(values[1].intValue()) != 0) {
            timeCount++;
        }
        for (int i = 0; i < timeCount; i++) {
            publishProgress(new Integer[]{values[0], values[1], Integer.valueOf(i + 1)});
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
