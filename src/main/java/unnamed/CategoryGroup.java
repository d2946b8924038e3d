package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop category with its sub-categories (ShopItems); one without any is a leaf.
 */
public final class CategoryGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public ArrayList children = new ArrayList();
}
