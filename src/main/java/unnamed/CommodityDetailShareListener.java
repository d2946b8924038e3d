/*
 * Opens ShareActivity for the shown commodity, passing the detail view's action item, the goods
 * title and the first picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.ShareActivity;
import cn.zhui.client2973380.view.CommodityDetailPageView;

final class CommodityDetailShareListener implements View.OnClickListener {
	private DetailUpdateRunnable holder;
	CommodityDetailShareListener(DetailUpdateRunnable holder) {
		this.holder = holder;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(holder.detailView),
		ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(holder.detailView));
		intent.putExtra("Title", holder.pageInfo.goods.title);
		// An empty pictures array sends an empty string, so element 0 is never read.
		intent.putExtra("ImageURL",
		((holder.pageInfo.goods.pictures.length > 0) ? holder.pageInfo.goods.pictures[0]
		: ""));
		CommodityDetailPageView.getActivity(holder.detailView).startActivity(intent);
		
	}
}
