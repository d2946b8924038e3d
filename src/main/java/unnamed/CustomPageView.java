/*
 * Page view filled from a layout looked up by name and sized to the page width, with a height of
 * five eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2973380.component.ModulePageLayout;

public final class CustomPageView extends LinearLayout {
	public View contentView;

	public CustomPageView(ModulePageLayout layout, Context context,
			String layoutName) {
		super(context);
		// View.inflate with a root returns that root, so contentView is this view. For example, a
		// 720-pixel page gives 720 by 450.
		this.contentView = View.inflate(context,
				DisplayUtil.layoutId(context, layoutName), this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ModulePageLayout.pageWidth(layout), ModulePageLayout.pageWidth(layout)
						* 5 / 8);
		this.contentView.setLayoutParams(lp);
	}
}
