/*
 * Handles a choice in a commodity detail page's action dialog. Indexes below the action count
 * launch that action. The index just past them restarts the page load on a new thread, unless the
 * group hides retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2973380.view.CommodityDetailPageView;

public final class CommodityDetailDialogListener implements DialogInterface.OnClickListener {
	private CommodityDetailPageView detailView;
	private ActionGroup group;
	private Context context;
	private CharSequence[] items;
	public CommodityDetailDialogListener(CommodityDetailPageView detailView, ActionGroup group,
			Context context, CharSequence[] items) {
		this.detailView = detailView;
		this.group = group;
		this.context = context;
		this.items = items;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, choices 0 to 2 launch an action and choice 3 is the retry
		// entry.
		if (which < group.actions.size()) {
			ActionLauncher.launch(context,
					(ActionItem) group.actions.get(which), null);
		} else {
			if (which == group.actions.size() && !group.hideRetry) {
				new Thread(CommodityDetailPageView.getLoadRunnable(detailView)).start();
			} else {
				CharSequence[] items = this.items;
			}
		}
	}
}
