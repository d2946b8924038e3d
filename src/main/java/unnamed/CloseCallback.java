package unnamed;

/**
 * Told when its activity closes (BaseActivity.closeCallback).
 */
public interface CloseCallback {
	void onClose();
}
