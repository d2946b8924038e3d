/*
 * Opens ShareActivity on tap, passing the action item and the group's title as extras named
 * ActionItem and Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.ShareActivity;
import cn.zhui.client2973380.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {

	private ContentShowView		view;
	private ActionItem			item;
	private ActionGroupHolder	info;

	public ShareClickListener(ContentShowView v, ActionItem item, ActionGroupHolder info) {
		this.view = v;
		this.item = item;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(view.context, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", info.title);
		view.context.startActivity(intent);
	}

}
