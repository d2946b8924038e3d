package unnamed;

/**
 * Told the key code of each key pressed on its activity (BaseActivity.keyDownCallback).
 */
public interface KeyDownCallback {
	void onKeyDown(int keyCode);
}
