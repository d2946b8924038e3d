/*
 * Shows the view's progress dialog, then loads the city list by running CityListTask on a new
 * thread, with this listener giving the task its way back to the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

public final class ReceiverRegionClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public ReceiverRegionClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        this.view.progressDialog.show();
        new Thread(new CityListTask(this)).start();
    }
}
