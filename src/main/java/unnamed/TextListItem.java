package unnamed;

/**
 * A row of plain text in a list of comments: the "more" row that loads the next page.
 */
public final class TextListItem {
	public String text;

	public TextListItem(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
