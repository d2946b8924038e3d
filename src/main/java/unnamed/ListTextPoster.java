/*
 * After a failed list fetch, hands the status group to the view. It then replaces the list's
 * adapter with a one-row SimpleAdapter showing the status message; post it to the UI thread.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ListTextPoster implements Runnable {
	private ActionGroup result;
	private ListLoadTask loader;
	private String text;
	ListTextPoster(ListLoadTask loadTask, ActionGroup result, String text) {
		this.loader = loadTask;
		this.result = result;
		this.text = text;
	}	

	@Override
	public final void run() {
		this.loader.listView.applyGroup(this.result);
		ArrayList<Map<String, String>> map = new ArrayList<Map<String, String>>();
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("text", this.text);
		map.add(values);
		// The "text" key binds to the pref_title view of the list_item_text layout.
		SimpleAdapter adapter = new SimpleAdapter(
				CListFullView.getActivity(this.loader.listView), map,
				R.layout.list_item_text, new String[] { "text" },
				new int[] { R.id.pref_title });
		CListFullView.getListView(this.loader.listView).setAdapter(adapter);
	}
}
