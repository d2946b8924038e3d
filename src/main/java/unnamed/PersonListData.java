package unnamed;

import java.util.ArrayList;

/**
 * The list on a person's page (ActionItems) and the item that shows more of it (null at the end).
 */
public final class PersonListData {
	public ArrayList items = new ArrayList();
	public ActionItem more;
}
