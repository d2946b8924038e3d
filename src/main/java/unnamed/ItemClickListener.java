/*
 * Handles a choice in a dialog that lists a group's actions, possibly followed by a retry entry.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListFullView;

public final class ItemClickListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private CListFullView listView;
	private ActionGroup result;
	
	public ItemClickListener(CListFullView pullToRefreshItemList, ActionGroup result, CharSequence[] items) {
		this.listView = pullToRefreshItemList;
		this.result = result;
    	this.items=items;
    }
	
	@Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) { 
		// Indices below the action count launch that action. The index equal to the count is the
		// retry entry, honored only when hideRetry is false. E.g. with 3 actions, index 2 launches
		// the third and index 3 retries. Any other index has no effect.
		if (paramInt < this.result.actions.size()) {
			ActionItem actionItem = (ActionItem)this.result.actions.get(paramInt);
			ActionLauncher.launch(CListFullView.getActivity(listView), actionItem, null);
		} else if ((paramInt == this.result.actions.size()) && (!this.result.hideRetry)) {
			new Thread(CListFullView.getLoadTask(this.listView)).start();
		} else {
	        CharSequence[] items = this.items;
		}
	}
}
