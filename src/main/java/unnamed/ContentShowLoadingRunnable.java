package unnamed;

/**
 * Shows the loading dialog while a link's content loads.
 */
final class ContentShowLoadingRunnable implements Runnable {
	private ContentShowWebViewClient client;

	ContentShowLoadingRunnable(ContentShowWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.view.progressDialog.show();
	}
}
