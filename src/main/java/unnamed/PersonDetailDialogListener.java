/*
 * Handles a choice in a person detail page's action dialog. Indexes below the action count launch
 * that action. The index just past them restarts the page load on a new thread, unless the group
 * hides retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2973380.view.PersonDetailPageView;

public final class PersonDetailDialogListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView view;
	private ActionGroup group;
	private Context context;
	private CharSequence[] items;
	public PersonDetailDialogListener(PersonDetailPageView view,
			ActionGroup actionGroup, Context context,
			CharSequence[] items) {
		this.view = view;
		this.group = actionGroup;
		this.context = context;
		this.items = items;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 2 actions, choices 0 and 1 launch an action and choice 2 is the retry
		// entry.
		if (which < group.actions.size()) {
			ActionItem action = (ActionItem) group.actions.get(which);
			ActionLauncher.launch(context, action, null);
		} else {
			if (which == group.actions.size() && !group.hideRetry) {
				new Thread(PersonDetailPageView.getLoadRunnable(view)).start();
			} else {
				CharSequence[] items = this.items;
			}
		}
	}
}
