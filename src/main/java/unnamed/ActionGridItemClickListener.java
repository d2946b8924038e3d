/*
 * On a click, defaultAction picks the item's action and ActionLauncher opens it; an item with no
 * actions does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Opens a content item's default action, or its first when none is flagged default.
 */
public final class ActionGridItemClickListener implements View.OnClickListener {
	private BaseAdapter adapter;
	private ContentItem item;

	ActionGridItemClickListener(BaseAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem action = defaultAction(item);
		// Null means the item has no actions.
		if (action != null)
			ActionLauncher.launch(view.getContext(), action, null);
	}

	public static ActionItem defaultAction(ContentItem item) {
		if (item.actions == null || item.actions.isEmpty())
			return null;
		// The first flagged action wins: for [A, B default, C default] it returns B, and with none
		// flagged it returns A.
		for (int i = 0; i < item.actions.size(); i++)
			if (((ActionItem) item.actions.get(i)).isDefault)
				return (ActionItem) item.actions.get(i);
		return (ActionItem) item.actions.get(0);
	}
}
