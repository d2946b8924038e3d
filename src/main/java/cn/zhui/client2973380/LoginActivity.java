package cn.zhui.client2973380;

import android.app.Activity;

public class LoginActivity extends Activity {
}
