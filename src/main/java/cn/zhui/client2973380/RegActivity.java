package cn.zhui.client2973380;

import android.app.Activity;

public class RegActivity extends Activity {
}
