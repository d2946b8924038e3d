/*
 * Click handler whose constructor ignores its list view and whose onClick does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 空的点击处理
 * 
 * 
 */
public final class EmptyClickListener implements View.OnClickListener {

	public EmptyClickListener(WeShopMessageHistroyListView listView) {
	}

	public final void onClick(View view) {
	}
}
