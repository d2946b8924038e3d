package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of home items; a group of several opens its first item with the others as tabs.
 */
public final class ItemGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public ArrayList items = new ArrayList();
}
