// minimal here; part 08-web-media owns this class
package cn.zhui.client2973380;

import android.app.Activity;

/**
 * The image viewer, started with the picture's "SourceID".
 */
public class ImageViewerActivity extends Activity {
}
