package unnamed;

/**
 * Placeholder at the end of the gallery's item list, dropped when the next page comes.
 */
final class LoadingItem extends ContentItem {
	private static final long serialVersionUID = 1L;
}
