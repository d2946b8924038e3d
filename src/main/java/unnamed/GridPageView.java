/*
 * Page view for a grid module. It inflates the grid page layout into itself and exposes the
 * MyGridView found there through gridView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ModulePageLayout;
import cn.zhui.client2973380.component.MyGridView;

public final class GridPageView extends LinearLayout {
	public MyGridView gridView;

	public GridPageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.viewer_module_page_grid, this);
		this.gridView = (MyGridView) this
				.findViewById(R.id.module_grid_gridview);
	}
}
