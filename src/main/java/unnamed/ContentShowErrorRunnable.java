package unnamed;

import android.widget.Toast;

/**
 * A web page the WebView could not load: its error is shown briefly.
 */
final class ContentShowErrorRunnable implements Runnable {
	private ContentShowWebViewClient client;
	private String description;

	ContentShowErrorRunnable(ContentShowWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.view.context, description, Toast.LENGTH_SHORT).show();
	}
}
