/*
 * Lists the row's action names in a dialog. The chosen index goes to ActionChoiceListener, which
 * reads listState and item back from this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The ">>" button of a row with several actions: a dialog to choose one.
 */
final class ActionGroupClickListener implements View.OnClickListener {
	final CListAdapter listState;
	final ContentRow item;

	ActionGroupClickListener(CListAdapter listState, ContentRow item) {
		this.listState = listState;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The names keep the order of item.actions, so the dialog's index maps straight back to
		// the action.
		CharSequence[] names = new CharSequence[item.actions.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((ActionItem) item.actions.get(i)).name;
		new AlertDialog.Builder(listState.activity).setItems(names, new ActionChoiceListener(this)).show();
	}
}
