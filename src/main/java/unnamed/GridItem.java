package unnamed;

/**
 * A cell of the commodity page's grid: picture, title and the item it opens.
 */
public final class GridItem {
	public String imageUrl = "";
	public String title = "";
	public ActionItem action;
}
