package unnamed;

/**
 * Placeholder at the end of the full list's row list, dropped when the next page comes.
 */
final class ImageItem extends ContentRow {
	private static final long serialVersionUID = 1L;
}
