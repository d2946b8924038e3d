package unnamed;

/**
 * Told the new count whenever a count picker changes.
 */
public interface OnCountChangeListener {
	void onCountChanged(int count);
}
