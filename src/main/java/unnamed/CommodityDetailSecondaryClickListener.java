package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CommodityDetailPageView;

/**
 * Launches the detail view's secondary action. The item is read at click time, not when the listener
 * is created.
 */
final class CommodityDetailSecondaryClickListener implements View.OnClickListener {
	private DetailUpdateRunnable holder;
	CommodityDetailSecondaryClickListener(DetailUpdateRunnable holder) {
		this.holder = holder;
	}
	@Override
	public final void onClick(View v) {		
		ActionItem item = CommodityDetailPageView.getSecondaryAction(holder.detailView);
		ActionLauncher.launch(holder.activity, item, null);		
	}
}
