package unnamed;

import java.io.Serializable;

/**
 * Handed to the opened screen with its item: the group whose items it shows as tabs.
 */
public final class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean showTabs;
	public ItemGroup group;
	public String params;

	public InnerItem(boolean showTabs, ItemGroup group, String params) {
		this.showTabs = showTabs;
		this.group = group;
		this.params = params;
	}
}
