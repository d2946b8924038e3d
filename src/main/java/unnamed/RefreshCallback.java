package unnamed;

/**
 * A hook a screen hands to its host, run when the host's button or state asks for it.
 */
public interface RefreshCallback {
	void onRefresh();
}
