/*
 * Holds the five text views of one receiver address row; the constructor ignores its argument and
 * sets none of them.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;

/**
 * 收货人地址项视图持有者
 *
 */
public final class ReceiverAddressViewHolder {
	TextView useView;
	TextView detailsView;
	TextView nameView;
	TextView addressView;
	TextView defaultView;
	
	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view){}
}
