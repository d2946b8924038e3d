/*
 * On tap, steps back through the content view's own history while it has more than one entry, and
 * otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowBackListener implements View.OnClickListener {

	private ContentShowView		view;

	public ContentShowBackListener(ContentShowView v) {
		this.view = v;
	}

	@Override
	public final void onClick(View v) {
		if (view.historyback.size() > 1) {
			view.back();
		} else {
			view.context.finish();
		}
	}

}
