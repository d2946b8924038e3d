/*
 * Animates the user info header back into place by splitting a total distance into fixed steps.
 * The background thread publishes one progress update per step and sleeps 10 ms between updates.
 * Each update runs on the UI thread and moves the header by that step through
 * WeShopUserInfoView.moveHeader. The final step is shortened so the total moved matches the
 * requested distance.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 面板滑动任务,用于完成回弹效果
 *
 */
public final class PanelSlideTask extends AsyncTask {
	private WeShopUserInfoView userInfoView;
	
	PanelSlideTask(WeShopUserInfoView userInfoView){
		super();
		this.userInfoView = userInfoView;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		return this.animate((Integer[]) params);
	}
	
	private Void animate(Integer... params){
		//params[0]=总滑动距离,params[1]=迭代步长
		int count = params[0]/Math.abs(params[1]);
		if(params[0]%Math.abs(params[1])!=0){
			count+=1;
		}
		for (int i = 0; i < count; i++) {
			super.publishProgress(new Integer[]{params[0],params[1],i+1});
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	@Override
	protected final void onProgressUpdate(Object... values) {
		Integer[] for_Int = (Integer[]) values;
		/*
		 * for_Int[0]=总滑动距离,for_Int[1]=迭代步长,for_Int[2]=迭代的次数
		 */
		int factor = for_Int[2]; //迭代的次数，作为滑动的因子
		int new_Span = for_Int[1]; //步长
		// Distance left after this step; it is zero or negative only on the last step.
		int count = for_Int[0].intValue() - Math.abs(new_Span)*factor; //剩余的滑动距离
		if(for_Int[1].intValue() < 0){
			// The last step is cut to the leftover and keeps the step's sign: for 25 and -10, step
			// 3 gives count -5 and span -(10-5) = -5, so the total is -25.
			new_Span = count > 0 ? new_Span : -(Math.abs(new_Span)-Math.abs(count));
		}
		else{
			new_Span = count > 0 ? new_Span : Math.abs(new_Span)-Math.abs(count);
		}
		WeShopUserInfoView.moveHeader(this.userInfoView,new_Span);
	}
	@Override
	protected final void onPreExecute() {
		// onPreExecute runs on the thread that calls execute, so this priority is set on that
		// thread.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
