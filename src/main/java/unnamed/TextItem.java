package unnamed;

/**
 * Placeholder at the end of the full list's item list, dropped when the next page comes.
 */
final class TextItem extends ContentItem {
	private static final long serialVersionUID = 1L;
}
