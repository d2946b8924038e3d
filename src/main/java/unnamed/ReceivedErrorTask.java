package unnamed;

import android.widget.Toast;

/**
 * A page of the in-app browser failed to load: its error's description, on the screen.
 */
final class ReceivedErrorTask implements Runnable {
	private InnerWebViewClient owner;
	private String description;

	ReceivedErrorTask(InnerWebViewClient client, String description) {
		this.owner = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(owner.webView.context, description, Toast.LENGTH_SHORT).show();
	}
}
