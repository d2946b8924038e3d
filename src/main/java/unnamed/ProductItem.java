package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product cell of a shop's grid: pictures, title, price and the action of its page.
 */
public final class ProductItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList images;
	public String title;
	public ProductInfo.Price price;
	public ActionItem link;
}
