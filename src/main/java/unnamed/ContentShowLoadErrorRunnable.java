package unnamed;

import org.json.JSONObject;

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
		group.message = loader.view.context.getString(2131165199) + "\n" + error.getMessage();
		loader.view.GetActionDialog(loader.view.context, group);
	}
}
