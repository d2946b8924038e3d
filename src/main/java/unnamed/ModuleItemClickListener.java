package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * A tap on an item of a module page section launches the item's action; a single-image section
 * (the frame) stands for its first item.
 */
public final class ModuleItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
	private Context context;
	private ArrayList items;

	public ModuleItemClickListener(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		open(position);
	}

	@Override
	public final void onClick(View view) {
		open(0);
	}

	private void open(int position) {
		ListItem item = (ListItem) items.get(position);
		if (item.action != null)
			ActionLauncher.launch(context, item.action, null);
	}
}
