package unnamed;

/**
 * A hook a screen hands to its host, run when the host comes to the front.
 */
public interface ShakeCallback {
	void onShake();
}
