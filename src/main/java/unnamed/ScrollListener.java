package unnamed;

/**
 * Told where a list has scrolled to, to load its next page.
 */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
