package unnamed;

import android.content.Intent;

/**
 * Gets the results of the screens that a screen inside BaseActivity started.
 */
public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
