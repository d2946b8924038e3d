/*
 * Caches the title, status and time views and the container of a logistics row; the constructor
 * argument is ignored.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.view.WeShopLogisticView;

/**
 * 列表ViewHolder缓存类
 * 
 * 
 */
public final class LogisticViewHolder {
	TextView titleView;
	TextView statusView;
	TextView timeView;
	RelativeLayout container;

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
