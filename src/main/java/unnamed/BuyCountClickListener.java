package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.MyRange;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;

/**
 * Opens the buy-count dialog. The dialog is built once and kept by the view; later clicks set its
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
        WeShopOrderSubmitView.setPendingCount(view, WeShopOrderSubmitView.getItem(view).buyCount);
        if (WeShopOrderSubmitView.getCountDialog(view) == null) {
            WeShopOrderSubmitView.setCountDialog(view, new Dialog(WeShopOrderSubmitView.getActivity(view)));
            // The title is dropped: it must be requested before setContentView or Android
            // throws.
            WeShopOrderSubmitView.getCountDialog(view).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopOrderSubmitView.getCountDialog(view).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getCountDialog(view).setContentView(R.layout.buy_count_dialog);
            WeShopOrderSubmitView.getCountDialog(view).show();
            TextView localTextView = (TextView) WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.buy_count_stock);
            // The stock shown here is also the max given to the range below.
            localTextView.setText("" + WeShopOrderSubmitView.getItem(view).stock);
            MyRange myRange = new MyRange(WeShopOrderSubmitView.getActivity(view));
            myRange = (MyRange) WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.buy_count_range);
            myRange.setCount(WeShopOrderSubmitView.getItem(view).buyCount);
            myRange.setMax(WeShopOrderSubmitView.getItem(view).stock);
            myRange.setOnChange(new BuyCountChangeListener(this));
            WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.buy_count_ok).setOnClickListener(
                    new ConfirmClickListener(this));
            WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.buy_count_cancel).setOnClickListener(
                    new DismissDialogClickListener(this));
        } else {
            // A reused dialog shows the committed count again, as the pending count was reset above.
            ((MyRange) WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.buy_count_range)).setCount(WeShopOrderSubmitView.getItem(view).buyCount);
            WeShopOrderSubmitView.getCountDialog(view).show();
        }
  
    }

}
