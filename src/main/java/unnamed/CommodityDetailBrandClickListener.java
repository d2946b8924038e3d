package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CommodityDetailPageView;

/**
 * Launches the detail view's brand action. The item is read at click time, not when the listener
 * is created.
 */
final class CommodityDetailBrandClickListener implements View.OnClickListener {
	private DetailUpdateRunnable holder;
	CommodityDetailBrandClickListener(DetailUpdateRunnable holder) {
        this.holder = holder;
    }
	@Override
	public final void onClick(View v) {		
		ActionItem item = CommodityDetailPageView.getBrandAction(holder.detailView);
		ActionLauncher.launch(holder.activity, item, null);	
	}
}
