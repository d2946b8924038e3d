package unnamed;

import android.view.View;

/**
 * Opens the page of a grid row's left product.
 */
final class LeftProductClickListener implements View.OnClickListener {
	private ShopGridAdapter adapter;
	private ProductItem item;

	LeftProductClickListener(ShopGridAdapter adapter, ProductItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.link, null);
	}
}
