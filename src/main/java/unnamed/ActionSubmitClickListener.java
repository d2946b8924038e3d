/*
 * Each click starts a new ActionSubmitTask for the held form, so repeated clicks send the form
 * repeatedly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.ActionView;

public final class ActionSubmitClickListener implements View.OnClickListener {
	private ActionView view;

	public ActionSubmitClickListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		new ActionSubmitTask(view).execute();
	}
}
