/*
 * Handles taps on the row options of the SKU selector. The rows work alone for single-spec items
 * and together with the column options for multi-spec items. The row choice toggles like a radio
 * group that can be cleared, and updateColumnStates on the view adjusts the columns for the chosen
 * row. When the selection names one SKU, its stock, price and id are copied into the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.MyBorderTextView;
import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class SkuRowSelectListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public SkuRowSelectListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		final MyBorderTextView attirbute = (MyBorderTextView)v;

		// Clearing the row resets the SKU id at once, and for multi-spec items it also re-enables
		// every column.
		if (attirbute.isChecked())
		{
			attirbute.setChecked(false);
			WeShopDetailPageView.setRowIndex(this.view,-1);
			WeShopDetailPageView.setSkuId(this.view,-1L);
			WeShopDetailPageView.getStockText(this.view).setText("");
			attirbute.invalidate();
			if (WeShopDetailPageView.getProductInfo(this.view).item.multiSpec)
			{
				for (final MyBorderTextView borderView : WeShopDetailPageView.getColumnViews(this.view))
					borderView.setEnabled(true);
			}
		}
		else
		{
			for (int ax = 0;ax < WeShopDetailPageView.getRowViews(this.view).length;ax++)
			{
				if (v != WeShopDetailPageView.getRowViews(this.view)[ax])
				{
					WeShopDetailPageView.getRowViews(this.view)[ax].setChecked(false);
					WeShopDetailPageView.getRowViews(this.view)[ax].invalidate();
				}
				else
				{
					WeShopDetailPageView.getRowViews(this.view)[ax].setChecked(true);
					WeShopDetailPageView.setRowIndex(this.view,ax);
					WeShopDetailPageView.getRowViews(this.view)[ax].invalidate();
				}
			}
		}

		if (WeShopDetailPageView.getRowIndex(this.view) != -1)
		{
			if (WeShopDetailPageView.getProductInfo(this.view).item.multiSpec)
			{
				WeShopDetailPageView.updateColumnStates(this.view);
			}
			
			// A multi-spec item with no column chosen stops here, leaving the price and count
			// limit as they were.
			if (WeShopDetailPageView.getColumnIndex(this.view) == -1 && WeShopDetailPageView.getProductInfo(this.view).item.multiSpec)
			{
				return;
			}
	
			final SkuItem[] rows = WeShopDetailPageView.getProductInfo(this.view).item.skus;
			final int columnCount = WeShopDetailPageView.getProductInfo(this.view).item.multiSpec ? WeShopDetailPageView.getProductInfo(this.view).item.columnSpecs.size():1;
			// Single-spec items use one column and offset 0, so pos is the row index; for a
			// multi-spec item with 4 columns, row 2 and column 1 give pos 9.
			final int pos = (WeShopDetailPageView.getRowIndex(this.view) * columnCount) + (WeShopDetailPageView.getProductInfo(this.view).item.multiSpec ? WeShopDetailPageView.getColumnIndex(this.view):0);
			
			final int count = rows[pos].stock;
	
			// The # in sku_stock is replaced by the stock count, and the count picker is then
			// capped at that stock.
			WeShopDetailPageView.getStockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.sku_stock).replace("#",String.valueOf(count)));
			WeShopDetailPageView.getCountPicker(this.view).setMax(count);
	
			WeShopDetailPageView.setUnitPrice(this.view,Double.parseDouble(rows[pos].price));
			// The total is the currency followed by unit price × current picker value to two
			// decimals; 8 × 2 shows 16.00.
			WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getProductInfo(this.view).item.priceInfo.currency + String.format("%.2f",WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getCountPicker(this.view).getValue()));
	
			WeShopDetailPageView.setSkuId(this.view,rows[pos].id);
		}
		else
		{
			// With no row chosen, the 99999 cap, the item's base price and SKU id -1 are restored.
			WeShopDetailPageView.getCountPicker(this.view).setMax(99999);

			WeShopDetailPageView.setUnitPrice(this.view,Double.parseDouble(WeShopDetailPageView.getProductInfo(this.view).item.priceInfo.amount));
			WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getProductInfo(this.view).item.priceInfo.currency + String.format("%.2f",WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getCountPicker(this.view).getValue()));

			WeShopDetailPageView.setSkuId(this.view,-1L);
		}
    }

}
