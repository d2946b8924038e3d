/*
 * Opens FileListActivity to pick a file, with isExtends set to true. The result returns to the
 * ActionView's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.FileListActivity;
import cn.zhui.client2973380.view.ActionView;

public final class FilePickClickListener implements View.OnClickListener {
	private ActionView view;
	public FilePickClickListener(ActionView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(arg0.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(view).startActivityForResult(intent,3);
	}
}
