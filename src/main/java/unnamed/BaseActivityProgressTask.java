package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2973380.BaseActivity;

public final class BaseActivityProgressTask extends AsyncTask {
	private BaseActivity activity;
	
	public BaseActivityProgressTask(BaseActivity baseactivity) {
		this.activity = baseactivity;
	}
	
	protected final Object doInBackground(Object[] objs) {
		Integer[] aintiger = (Integer[]) objs;
		
		int stepCount = aintiger[0].intValue() / Math.abs(aintiger[1].intValue());
		int stepStart = Math.abs(aintiger[1].intValue());
		
		if (aintiger[0].intValue() % stepStart != 0) {
			stepCount++;
		}
		
		for (int nStep = 0; nStep < stepCount;  nStep++) {
			publishProgress(new Integer[] { aintiger[0], aintiger[1],  nStep + 1});
		}
		
		return null;
	}
	
	protected final void onPostExecute(Object obj) {
		obj = (Void) obj;
		BaseActivity.setProgressVisible(activity, false);
		super.onPostExecute(obj);
	}
	
	protected final void onProgressUpdate(Object[] objs) {
		Integer[] aintiger = (Integer[]) objs;
		
		int progressStep = Math.abs(aintiger[1].intValue());
		int val1 = progressStep * aintiger[2].intValue();
		
		int val3;
		
		if (aintiger[1].intValue() < 0) {
			val3 = aintiger[0].intValue() - val1;
			if (val3 > 0) {
				val3 = aintiger[1].intValue();
			} else {
				val3 = Math.abs(aintiger[1].intValue()) - Math.abs(val3);
				val3 = -val3;
			}
		} else {
			val3 = aintiger[0].intValue() - val1;
			if (val3 > 0) {
				val3 = aintiger[1].intValue();
			} else {
				val3 = Math.abs(aintiger[1].intValue()) - Math.abs(val3);
			}
		}
		
		BaseActivity.setProgressValue(activity, val3);
	}
	
	protected final void onPreExecute() {
		BaseActivity.setProgressVisible(activity, true);
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
