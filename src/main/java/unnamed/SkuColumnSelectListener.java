/*
 * Handles taps on the column options of a two-dimensional SKU grid. The options act as a radio
 * group that can also be cleared, and the chosen column index is stored in the detail view. Rows
 * with no SKU for that column are disabled. Once both a row and a column are chosen, the stock,
 * count limit, unit price, total and SKU id come from that SKU. SkuRowSelectListener does the same
 * for rows, and both share the indexes kept in the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.MyBorderTextView;
import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class SkuColumnSelectListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public SkuColumnSelectListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }
	
	@Override
    public final void onClick(final View v)
    {
		final MyBorderTextView attirbute = (MyBorderTextView)v;

		// Tapping the checked option clears it, resets the column index to -1 and re-enables every
		// row, since no column now limits them.
		if (attirbute.isChecked())
		{
			attirbute.setChecked(false);
			WeShopDetailPageView.setColumnIndex(this.view,-1);
			WeShopDetailPageView.getStockText(this.view).setText("");
			attirbute.invalidate();

			for (final MyBorderTextView borderView : WeShopDetailPageView.getRowViews(this.view))
				borderView.setEnabled(true);
		}
		else
		{
			// Checks the tapped view and unchecks every other one, recording its position as the
			// column index; invalidate redraws each so its border state shows.
			for (int ay = 0;ay < WeShopDetailPageView.getColumnViews(this.view).length;ay++)
			{
				if (v != WeShopDetailPageView.getColumnViews(this.view)[ay])
				{
					WeShopDetailPageView.getColumnViews(this.view)[ay].setChecked(false);
					WeShopDetailPageView.getColumnViews(this.view)[ay].invalidate();
				}
				else
				{
					WeShopDetailPageView.getColumnViews(this.view)[ay].setChecked(true);
					WeShopDetailPageView.setColumnIndex(this.view,ay);
					WeShopDetailPageView.getColumnViews(this.view)[ay].invalidate();
				}
			}
		}

		if (WeShopDetailPageView.getColumnIndex(this.view) != -1)
		{
			// rows without a SKU for the chosen column are disabled
			for (int ax = 0;ax < WeShopDetailPageView.getProductInfo(this.view).item.rowSpecs.size();ax++)
			{
				// skus is a flat row-major grid where index = row × column count + column; with 3
				// columns, row 1 and column 2 give index 5. A null entry means that pair has no
				// SKU.
				if (WeShopDetailPageView.getProductInfo(this.view).item.skus[(ax * WeShopDetailPageView.getProductInfo(this.view).item.columnSpecs.size()) + WeShopDetailPageView.getColumnIndex(this.view)] == null)
				{
					WeShopDetailPageView.getRowViews(this.view)[ax].setEnabled(false);
				}
				else
				{
					WeShopDetailPageView.getRowViews(this.view)[ax].setEnabled(true);
				}
			}

			// With no row chosen, only the row enabling changes; price and SKU id wait until both
			// choices are made.
			if (WeShopDetailPageView.getRowIndex(this.view) != -1)
			{
				final int count = WeShopDetailPageView.getProductInfo(this.view).item.skus[(WeShopDetailPageView.getRowIndex(this.view) * WeShopDetailPageView.getProductInfo(this.view).item.columnSpecs.size()) + WeShopDetailPageView.getColumnIndex(this.view)].stock;

				// The # in sku_stock is replaced with the stock count, and the count picker is
				// then capped at that stock.
				WeShopDetailPageView.getStockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.sku_stock).replace("#",String.valueOf(count)));
				WeShopDetailPageView.getCountPicker(this.view).setMax(count);

				// Double.parseDouble throws NumberFormatException for a non-numeric price string,
				// and that exception leaves onClick.
				WeShopDetailPageView.setUnitPrice(this.view,Double.parseDouble(WeShopDetailPageView.getProductInfo(this.view).item.skus[(WeShopDetailPageView.getRowIndex(this.view) * WeShopDetailPageView.getProductInfo(this.view).item.columnSpecs.size()) + WeShopDetailPageView.getColumnIndex(this.view)].price));
				// The total is the currency followed by unit price × picked count to two decimals;
				// 12.5 × 3 shows 37.50.
				WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getProductInfo(this.view).item.priceInfo.currency + String.format("%.2f",WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getCountPicker(this.view).getValue()));

				WeShopDetailPageView.setSkuId(this.view,WeShopDetailPageView.getProductInfo(this.view).item.skus[(WeShopDetailPageView.getRowIndex(this.view) * WeShopDetailPageView.getProductInfo(this.view).item.columnSpecs.size()) + WeShopDetailPageView.getColumnIndex(this.view)].id);
			}
		}
		else
		{
			// With no column chosen, the cap falls back to 99999 and the item's base price is
			// shown. The SKU id resets to -1, which is what the buy and cart requests then read.
			WeShopDetailPageView.getCountPicker(this.view).setMax(99999);

			WeShopDetailPageView.setUnitPrice(this.view,Double.parseDouble(WeShopDetailPageView.getProductInfo(this.view).item.priceInfo.amount));
			WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getProductInfo(this.view).item.priceInfo.currency + String.format("%.2f",WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getCountPicker(this.view).getValue()));
			
			WeShopDetailPageView.setSkuId(this.view,-1L);
		}
    }

}
