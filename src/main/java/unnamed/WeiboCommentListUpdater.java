/*
 * Posted to the UI handler by WeiboCommentLoader after a successful list load. It merges the page
 * view's latest list result into the comment adapter for tab 1 or the repost adapter for tab 2.
 * The adapter's trailing entry is replaced by the new items. If the result reports more, a "more"
 * text item is appended and that tab's next page is stored. The adapter is then notified and the
 * list height recomputed. The progress dialog is dismissed whichever tab is current.
 */
package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * 关于微博评论列表的视图更新器
 *
 */
final class WeiboCommentListUpdater implements Runnable {
	private WeiboCommentLoader loader;
	
	WeiboCommentListUpdater(WeiboCommentLoader loader){
		this.loader = loader;
	}
	@Override
	public final void run() {
		switch(WeiboDetailPageView.getCurrentTab(this.loader.pageView)){
		case 1:
			// An empty page leaves the adapter unchanged; only the dialog is dismissed.
			if(WeiboDetailPageView.getListResult(this.loader.pageView).content.itemList.items.size() > 0){
				try{
					// Removes the last adapter entry, which an earlier run leaves as the "more"
					// text item; on an empty adapter the index is -1 and the exception is caught
					// below.
					WeiboDetailPageView.getCommentAdapter(this.loader.pageView).items.remove(WeiboDetailPageView.getCommentAdapter(this.loader.pageView).getCount() - 1);
					for(WeiboListItem __item : (ArrayList<WeiboListItem>) WeiboDetailPageView.getListResult(this.loader.pageView).content.itemList.items){
						WeiboDetailPageView.getCommentAdapter(this.loader.pageView).items.add(__item);
					}
					if(WeiboDetailPageView.getListResult(this.loader.pageView).content.itemList.more != null){
						// The text item is appended only when more is non-null, so the next run's
						// removal drops this item again.
						WeiboDetailPageView.getCommentAdapter(this.loader.pageView).items.add(new TextListItem(WeiboDetailPageView.getActivity(this.loader.pageView).getString(R.string.weibo_plus)));
						// Next comment page is the loaded pageIndex plus 1: after page 2 the next
						// request asks for page 3.
						WeiboDetailPageView.setCommentPage(this.loader.pageView,WeiboDetailPageView.getListResult(this.loader.pageView).pager.pageIndex+1);
					}
					WeiboDetailPageView.getCommentAdapter(this.loader.pageView).notifyDataSetChanged();
					// Height is recomputed from the list's new children after the adapter is
					// notified.
					this.loader.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.pageView));
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if(WeiboDetailPageView.getListResult(this.loader.pageView).content.itemList.items.size() > 0){
				try{
					// Same merge as the comment tab, applied to the repost adapter.
					WeiboDetailPageView.getRepostAdapter(this.loader.pageView).items.remove(WeiboDetailPageView.getRepostAdapter(this.loader.pageView).getCount() - 1);
					for(WeiboListItem __item : (ArrayList<WeiboListItem>) WeiboDetailPageView.getListResult(this.loader.pageView).content.itemList.items){
						WeiboDetailPageView.getRepostAdapter(this.loader.pageView).items.add(__item);
					}
					if(WeiboDetailPageView.getListResult(this.loader.pageView).content.itemList.more != null){
						WeiboDetailPageView.getRepostAdapter(this.loader.pageView).items.add(new TextListItem(WeiboDetailPageView.getActivity(this.loader.pageView).getString(R.string.weibo_plus)));
						// Next repost page is the loaded pageIndex plus 1; it stays unchanged when
						// no more items are reported.
						WeiboDetailPageView.setRepostPage(this.loader.pageView,WeiboDetailPageView.getListResult(this.loader.pageView).pager.pageIndex+1);
					}
					WeiboDetailPageView.getRepostAdapter(this.loader.pageView).notifyDataSetChanged();
					this.loader.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.pageView));
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			break;
		}
		// Reached for every tab value, including ones not handled above, and after a caught
		// exception.
		WeiboDetailPageView.getProgressDialog(this.loader.pageView).dismiss();
	}
}
