package unnamed;

/**
 * A second hook a screen hands to its host (the first is RefreshCallback).
 */
public interface ReloadCallback {
	void onReload();
}
