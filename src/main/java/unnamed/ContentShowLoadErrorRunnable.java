package unnamed;

import org.json.JSONObject;

import cn.zhui.client2973380.R;

/**
 * A page that could not be fetched: its error is offered with retry and close, as a failed
 * status is.
 */
final class ContentShowLoadErrorRunnable implements Runnable {
	private ContentShowLoadRunnable loader;
	private Exception error;

	ContentShowLoadErrorRunnable(ContentShowLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		ActionGroup group = new ActionGroup((JSONObject) null);
		group.message = loader.view.context.getString(R.string.load_failed) + "\n" + error.getMessage();
		loader.view.GetActionDialog(loader.view.context, group);
	}
}
