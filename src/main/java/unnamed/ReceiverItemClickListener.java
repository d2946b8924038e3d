/*
 * On click, opens BaseActivity for a result with request code 60234, passing the receiver at the
 * bound position and a new ActionItem of type 200004. The progress dialog is shown and dismissed
 * within the same click call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 收货人地址项的点击监听器
 *
 */
final class ReceiverItemClickListener implements View.OnClickListener {
	private ReceiverListAdapter adapter;
	private int position;
	
	ReceiverItemClickListener(ReceiverListAdapter adapter,int position){
		this.adapter = adapter;
		// Index into the page's receivers list; if it is out of range, get throws
		// IndexOutOfBoundsException when clicked.
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		Intent i = new Intent(adapter.activity,BaseActivity.class);
		// The receiver is cast to Serializable so it can be put into the intent as an extra.
		i.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getReceiverResult(adapter.view).receivers.get(position));
		ActionItem action = new ActionItem();
		action.type = 200004;
		i.putExtra("ActionItem",action);
		adapter.activity.startActivityForResult(i,60234);
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
