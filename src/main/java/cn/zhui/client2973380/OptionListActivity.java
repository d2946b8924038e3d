package cn.zhui.client2973380;

import android.app.Activity;

/**
 * The options list.
 */
public class OptionListActivity extends Activity {
}
