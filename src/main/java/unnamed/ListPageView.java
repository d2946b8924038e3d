/*
 * Page view for a list module. It inflates the list page layout into itself and exposes its
 * MyListView through listView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ModulePageLayout;
import cn.zhui.client2973380.component.MyListView;

public final class ListPageView extends LinearLayout {
	public MyListView listView;

	public ListPageView(ModulePageLayout layout, Context context) {
		super(context);

		inflate(context, R.layout.viewer_module_page_list, this);
		this.listView = (MyListView) this
				.findViewById(R.id.module_list_listview);
	}
}
