/*
 * Page view for a roller module. It inflates the roller page layout into itself and exposes its
 * MyRoller through the public roller field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ModulePageLayout;
import cn.zhui.client2973380.component.MyRoller;

public final class RollerPageView extends LinearLayout {
	public MyRoller roller;

	public RollerPageView(ModulePageLayout layout, Context context) {
		super(context);

		inflate(context, R.layout.viewer_module_page_roller, this);
		this.roller = (MyRoller) this.findViewById(R.id.module_roller_myroller);
	}
}
