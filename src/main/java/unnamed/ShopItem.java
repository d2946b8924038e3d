package unnamed;

import java.io.Serializable;

/**
 * A sub-category of a shop.
 */
public final class ShopItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
}
