/*
 * Moves the content view forward one step in its history when the forward control is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowForwardListener implements View.OnClickListener {

	private ContentShowView		view;

	public ContentShowForwardListener(ContentShowView v) {
		this.view = v;
	}

	@Override
	public final void onClick(View v) {
		view.forward();
	}

}
