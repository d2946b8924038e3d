/*
 * Handles choosing a receiver row: it returns the ReceiverInfo at its bound position with result
 * 10002 and finishes the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * select event handler
 */
final class ReceiverListSelectClick implements
		View.OnClickListener {
	/**
	 * adapter
	 */
	private ReceiverListAdapter adapter;
	/**
	 * position
	 */
	private int position;

	ReceiverListSelectClick(ReceiverListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		// show progress dialog
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		// set receiver information
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getReceiverResult(adapter.view).receivers.get(position));
		adapter.activity.setResult(10002, intent);
		adapter.activity.finish();
		// dismiss dialog
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
