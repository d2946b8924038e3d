package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2973380.R;

/**
 * The "loading" dialog the load tasks show while they wait for the backend.
 */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		return dialog;
	}
}
