package unnamed;

/**
 * One picture of a LayoutImageView: its source id (handed to the viewer) and its image address.
 */
public final class SourceItem {
	public String id = "";
	public String url = "";
}
