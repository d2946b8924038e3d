/*
 * Removes the chosen image from the ActionView: its URI becomes null, the preview is hidden and
 * the pick-image button is shown again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView view;

	public ClearImageClickListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setImageUri(view, null);
		ActionView.getPickImageButton(view).setVisibility(View.VISIBLE);
		ActionView.getImagePreview(view).setVisibility(View.GONE);
	}
}
