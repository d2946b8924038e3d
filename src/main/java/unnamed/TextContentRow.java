package unnamed;

/**
 * The last row of a list that has more pages: its text only; a tap loads the next page.
 */
public final class TextContentRow extends ContentRow {
	private static final long serialVersionUID = 1L;

	public TextContentRow(String text) {
		this.text = text;
	}
}
