package unnamed;

import java.io.Serializable;

/**
 * Where a list's pages come from: the backend path, the parameters of the action that opened it,
 * the page size, and the row whose children (parentId) or content (contentId) are asked for.
 */
public final class ListSource implements Serializable {
	private static final long serialVersionUID = 1L;

	public String path;
	public String params;
	public int pageSize = 10;
	public int parentId;
	public int contentId;

	public ListSource(String path, String params) {
		this.path = path;
		this.params = params;
	}
}
