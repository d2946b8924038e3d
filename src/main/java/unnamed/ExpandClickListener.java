/*
 * Handles a tap on the expand row: it hides that row's header and footer, clears the reload flag,
 * advances to the next page and starts the loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListView;

final class ExpandClickListener implements View.OnClickListener {

	private CListAdapter parent;

	ExpandClickListener(CListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		CListView.setReload(parent.listView, false);
		view.findViewById(R.id.ContentHeader).setVisibility(View.GONE);
		view.findViewById(R.id.ContentFoot).setVisibility(View.GONE);
		CListView.nextPage(parent.listView);
		new Thread(CListView.getLoader(parent.listView)).start();
	}
}
