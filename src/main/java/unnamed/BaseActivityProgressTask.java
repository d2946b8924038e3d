/*
 * Feeds a total to the host activity's progress display in fixed-size increments. doInBackground
 * only counts the increments and publishes each step number. onProgressUpdate turns a step number
 * into one increment for BaseActivity.setProgressValue. The progress view is shown before the run
 * and hidden after it.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2973380.BaseActivity;

public final class BaseActivityProgressTask extends AsyncTask {
	private BaseActivity activity;
	
	public BaseActivityProgressTask(BaseActivity baseactivity) {
		this.activity = baseactivity;
	}
	
	/**
	 * Takes the total and a nonzero step. Total 10 with step 3 gives 10/3 = 3 steps, plus one for
	 * the remainder, so steps 1 to 4 are published.
	 */
	protected final Object doInBackground(Object[] objs) {
		Integer[] values = (Integer[]) objs;
		
		int stepCount = values[0].intValue() / Math.abs(values[1].intValue());
		int stepStart = Math.abs(values[1].intValue());
		
		if (values[0].intValue() % stepStart != 0) {
			stepCount++;
		}
		
		for (int nStep = 0; nStep < stepCount;  nStep++) {
			publishProgress(new Integer[] { values[0], values[1],  nStep + 1});
		}
		
		return null;
	}
	
	protected final void onPostExecute(Object obj) {
		BaseActivity.setProgressVisible(activity, false);
		super.onPostExecute(obj);
	}
	
	protected final void onProgressUpdate(Object[] objs) {
		Integer[] values = (Integer[]) objs;
		
		int progressStep = Math.abs(values[1].intValue());
		int reached = progressStep * values[2].intValue();
		
		int increment;
		
		// Every step yields the full step size except the last, which gets what is left. For step
		// 4 above, 10 - 12 = -2, so it gets 3 - 2 = 1. A negative step gives the same sizes,
		// negated.
		if (values[1].intValue() < 0) {
			increment = values[0].intValue() - reached;
			if (increment > 0) {
				increment = values[1].intValue();
			} else {
				increment = Math.abs(values[1].intValue()) - Math.abs(increment);
				increment = -increment;
			}
		} else {
			increment = values[0].intValue() - reached;
			if (increment > 0) {
				increment = values[1].intValue();
			} else {
				increment = Math.abs(values[1].intValue()) - Math.abs(increment);
			}
		}
		
		BaseActivity.setProgressValue(activity, increment);
	}
	
	protected final void onPreExecute() {
		BaseActivity.setProgressVisible(activity, true);
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
