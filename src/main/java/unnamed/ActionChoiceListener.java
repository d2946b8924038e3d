package unnamed;

import android.content.DialogInterface;

/**
 * Runs the action chosen for a row; then the row goes (action 402, or a type 4 row's kind 1
 * action, as ActionButtonListener does) or the list loads again.
 */
final class ActionChoiceListener implements DialogInterface.OnClickListener {
	final ActionGroupClickListener context;

	ActionChoiceListener(ActionGroupClickListener context) {
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionItem action = (ActionItem) context.item.actions.get(which);
		ActionLauncher.launch(context.listState.activity, action, null);
		ItemHolder holder = new ItemHolder(this);
		if (action.actionId == 402 || context.item.type == 4 && action.kind == 1)
			context.listState.listView.post(new RemoveItemTask(holder));
		else
			context.listState.listView.post(new ListRefreshTask(holder, new RefreshData(context)));
	}
}
