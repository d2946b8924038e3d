/*
 * Reloads the content view's current content when the refresh control is tapped, delegating
 * entirely to refresh().
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowRefreshListener implements View.OnClickListener {

	private ContentShowView		view;

	public ContentShowRefreshListener(ContentShowView v) {
		this.view = v;
	}

	@Override
	public final void onClick(View v) {
		view.refresh();
	}

}
