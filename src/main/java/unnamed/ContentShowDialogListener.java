/*
 * Handles a choice in a content view's action dialog. Indexes below the action count launch that
 * action. The next index retries the load unless the group hides retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowDialogListener implements DialogInterface.OnClickListener {
	private ContentShowView view;
	private ActionGroup group;
	private Context context;
	private CharSequence[] items;
	public ContentShowDialogListener(ContentShowView view,
			ActionGroup actionGroup, Context context,
			CharSequence[] items) {
		this.view = view;
		this.group = actionGroup;
		this.context = context;
		this.items = items;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < group.actions.size()) {
			ActionItem action = (ActionItem) (group.actions
					.get(which));
			ActionLauncher.launch(context, action, null);
		} else {
			if (which == group.actions.size() && !group.hideRetry) {
				// The retry runs the view's loadContent runnable on a new background thread, not
				// on the thread that delivers the click.
				new Thread(view.loadContent).start();
			} else {
				CharSequence[] items = this.items;
			}
		}
	}
}
