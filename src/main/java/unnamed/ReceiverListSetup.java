/*
 * Wires up the management view: the add button gets ReceiverListAddClick, and the list view gets a
 * new ReceiverListAdapter bound to the view's activity.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

/**
 * setup receiver list view
 */
public final class ReceiverListSetup implements Runnable {
	final WeShopReceiverAddressMgtView view;

	public ReceiverListSetup(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(
				new ReceiverListAddClick(this));
		ReceiverListAdapter adapter = new ReceiverListAdapter(view,
				WeShopReceiverAddressMgtView.getActivity(view));
		WeShopReceiverAddressMgtView.getListView(view).setAdapter(adapter);
	}
}
