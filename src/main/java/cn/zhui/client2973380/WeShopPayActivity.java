// minimal here; part 13-payment owns this class
package cn.zhui.client2973380;

import android.app.Activity;

/**
 * Where an order that needs paying goes (extras "TID", "toUID", "PayTypeList").
 */
public class WeShopPayActivity extends Activity {
}
