package unnamed;

/**
 * What a list refresh starts from: the row whose action ran.
 */
final class RefreshData {
	final ActionGroupClickListener source;

	RefreshData(ActionGroupClickListener source) {
		this.source = source;
	}
}
