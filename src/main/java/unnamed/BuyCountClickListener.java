package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.zhui.client2973380.component.MyRange;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;

/**
 * Opens the buy-count dialog. The dialog is built once and kept in j(view); later clicks set its
 * count again and show it, reusing the listeners set here.
 */
public final class BuyCountClickListener implements OnClickListener {

    final WeShopOrderSubmitView view;
 
    public BuyCountClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView) {
        view = paramWeShopOrderSubmitView;
    }

    @Override
    public final void onClick(View paramView) {
        
        // Runs on every click, before building or reshowing, with the buyCount currently
        // committed.
        WeShopOrderSubmitView.a(view, WeShopOrderSubmitView.e(view).buyCount);
        if (WeShopOrderSubmitView.j(view) == null) {
            WeShopOrderSubmitView.a(view, new Dialog(WeShopOrderSubmitView.a(view)));
            // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView or Android
            // throws.
            WeShopOrderSubmitView.j(view).requestWindowFeature(1);
            WeShopOrderSubmitView.j(view).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.j(view).setContentView(2130903224);
            WeShopOrderSubmitView.j(view).show();
            TextView localTextView = (TextView) WeShopOrderSubmitView.j(view).findViewById(2131362658);
            // The stock shown here is also the max given to the range below.
            localTextView.setText("" + WeShopOrderSubmitView.e(view).stock);
            MyRange myRange = new MyRange(WeShopOrderSubmitView.a(view));
            myRange = (MyRange) WeShopOrderSubmitView.j(view).findViewById(2131362295);
            myRange.setCount(WeShopOrderSubmitView.e(view).buyCount);
            myRange.setMax(WeShopOrderSubmitView.e(view).stock);
            myRange.setOnChange(new BuyCountChangeListener(this));
            WeShopOrderSubmitView.j(view).findViewById(2131362660).setOnClickListener(
                    new ConfirmClickListener(this));
            WeShopOrderSubmitView.j(view).findViewById(2131362659).setOnClickListener(
                    new DismissDialogClickListener(this));
        } else {
            // A reused dialog shows the committed count again, as the pending count was reset above.
            ((MyRange) WeShopOrderSubmitView.j(view).findViewById(2131362295)).setCount(WeShopOrderSubmitView.e(view).buyCount);
            WeShopOrderSubmitView.j(view).show();
        }
  
    }

}
