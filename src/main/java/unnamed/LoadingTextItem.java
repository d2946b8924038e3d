package unnamed;

/**
 * Placeholder at the end of the gallery's row list, dropped when the next page comes.
 */
final class LoadingTextItem extends ContentRow {
	private static final long serialVersionUID = 1L;
}
