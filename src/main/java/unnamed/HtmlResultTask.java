package unnamed;

/**
 * Asks the backend for the result of a page's action (on its own thread) and shows it: a message,
 * or the alert screen with the result's action.
 */
final class HtmlResultTask extends Thread {
	private ActivityHolder holder;
	private String path;

	HtmlResultTask(ActivityHolder holder, String path) {
		this.holder = holder;
		this.path = path;
	}

	public final void run() {
		try {
			String url = UrlBuilder.getBaseUrl(holder.activity, path) + (path.indexOf('?') < 0 ? "?" : "")
					+ UrlBuilder.getCommonParams(holder.activity);
			PayResult result = new PayResult(HttpClient.request(holder.activity, url, 0, true, true));
			holder.activity.handler.post(new ShowResultRunnable(holder, result));
		} catch (Exception e) {
			ApiHelper.logWarning("HtmlResultTask", e.toString());
		}
	}
}
