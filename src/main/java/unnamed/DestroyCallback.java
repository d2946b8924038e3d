package unnamed;

/**
 * A hook a screen hands to its host, run when the host is destroyed.
 */
public interface DestroyCallback {
	void destroy();
}
