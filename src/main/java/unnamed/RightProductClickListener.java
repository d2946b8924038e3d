package unnamed;

import android.view.View;

/**
 * Opens the page of a grid row's right product.
 */
final class RightProductClickListener implements View.OnClickListener {
	private ShopGridAdapter adapter;
	private ProductItem item;

	RightProductClickListener(ShopGridAdapter adapter, ProductItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.link, null);
	}
}
