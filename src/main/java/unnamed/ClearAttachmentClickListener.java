/*
 * Clears the ActionView's chosen attachment: the stored URI becomes null, the preview bitmap is
 * emptied and its container is hidden.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.ActionView;

public final class ClearAttachmentClickListener implements View.OnClickListener {
	private ActionView view;

	public ClearAttachmentClickListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setAttachmentUri(view, null);
		ActionView.getAttachmentHolder(view).image.setImageBitmap(null);
		ActionView.getAttachmentHolder(view).container.setVisibility(View.GONE);
	}
}
