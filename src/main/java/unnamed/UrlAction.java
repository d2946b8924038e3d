package unnamed;

/**
 * What a link in a page asks for: an action or action group of the page by index or id, or, when
 * passThrough is set, a plain address the WebView loads itself.
 */
public final class UrlAction {
	public UrlActionType type;
	public String value = "";
	public boolean passThrough;
	/** a content page's link that loads other content: its address or navigation id ("" keeps the shown one) */
	public boolean reload;
	public String url = "";
	public String navId = "";
}
