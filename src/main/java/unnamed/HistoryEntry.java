package unnamed;

/**
 * A page of ContentShowView's history: a web page the WebView loaded itself (orgUrl), or content
 * of the backend under its address and navigation id.
 */
public final class HistoryEntry {
	public String url;
	public String navId = "";
	/** going back to it asks the backend for fresh content */
	public boolean refresh;
	public boolean orgUrl;

	public HistoryEntry(String url, boolean refresh, boolean orgUrl) {
		this.url = url;
		this.refresh = refresh;
		this.orgUrl = orgUrl;
	}
}
