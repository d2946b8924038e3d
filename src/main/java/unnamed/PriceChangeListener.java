/*
 * Recomputes the total price text whenever the count changes, as the picker's value times the unit
 * price, formatted to two decimals after the currency. The passed count is ignored and the picker
 * value is read instead. Example: currency ¥, picker 3 and unit price 12.5 give ¥37.50.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class PriceChangeListener implements
		OnCountChangeListener {

	private WeShopDetailPageView view;

	public PriceChangeListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	@Override
	public final void onCountChanged(int i) {
	    TextView textview = WeShopDetailPageView.getTotalPriceText(view);
	    String s = WeShopDetailPageView.getProductInfo(view).item.priceInfo.currency;
	    String s1 = (new StringBuilder(String.valueOf(s))).append(String.format("%.2f", new Object[] {
	        Double.valueOf(WeShopDetailPageView.getCountPicker(view).getValue() * WeShopDetailPageView.getUnitPrice(view))
	    })).toString();
	    textview.setText(s1);
	}
}
