// minimal here; part 08-web-media owns this class
package cn.zhui.client2973380;

import android.app.Activity;

/**
 * Shares a page (extras "Title", "ImageURL", "Description", "ActionItem").
 */
public class ShareActivity extends Activity {
}
