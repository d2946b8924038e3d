// minimal here; part 08-web-media owns this class
package cn.zhui.client2973380;

import android.app.Activity;

/**
 * Shares an item ("ActionItem", "Title", "ImageURL").
 */
public class ShareActivity extends Activity {
}
