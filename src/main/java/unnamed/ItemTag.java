package unnamed;

import java.io.Serializable;

/**
 * One choice of a form field: the value sent and the text shown; a check box carries it as tag.
 */
public final class ItemTag implements Serializable {
	private static final long serialVersionUID = 1L;

	public String value;
	public String text;

	public ItemTag(String value, String text) {
		this.value = value;
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
