package unnamed;

import android.os.Bundle;

/**
 * Writes a screen's state into the host's saved instance state.
 */
public interface StateSaver {
	void saveState(Bundle outState);
}
