/*
 * Builds a shop's home page. bind sets the shop id, wires the buttons, shows the first products
 * from ShopHomeInfo and adds the category panel on top. Searches and category choices go through
 * loadProducts, which builds the query string and runs ShopProductsTask. showProducts turns a
 * product list into grid rows two to a row and toggles the empty view. categoryId and keyword are
 * exposed through static accessors.
 */
package cn.zhui.client2973380.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.ProductItem;
import unnamed.ShopCategoryPanel;
import unnamed.ShopGridAdapter;
import unnamed.ShopGridRow;
import unnamed.ShopHomeInfo;
import unnamed.ShopProductsTask;

/**
 * A shop's home: a keyword search, the categories in a panel that slides over the page, and the
 * products of the chosen category or keyword two a row; a product opens its page.
 */
public class WeShopShopHomeView extends RelativeLayout implements View.OnClickListener {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	/**
	 * Set in bind, and every query carries it.
	 */
	private int shopId;
	private int categoryId;
	/**
	 * The last keyword searched; onClick and setKeyword both write it.
	 */
	private String keyword = "";
	private EditText keywordView;
	private ShopCategoryPanel categoryPanel;
	private ShopGridAdapter gridAdapter;

	public WeShopShopHomeView(Context context) {
		super(context);
		inflate(context, R.layout.ws_shop_home, this);
		keywordView = (EditText) findViewById(R.id.shop_keyword);
	}

	/**
	 * Must run before any click or load, since those use the activity, shopId, categoryPanel and
	 * gridAdapter.
	 */
	public void bind(BaseActivity activity, ActionItem item, ShopHomeInfo info) {
		this.activity = activity;
		shopId = info.shopId;
		((TextView) findViewById(R.id.shop_name)).setText(info.name);
		findViewById(R.id.shop_categories).setOnClickListener(this);
		findViewById(R.id.shop_search).setOnClickListener(this);
		// Starts empty; showProducts fills it.
		gridAdapter = new ShopGridAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.shop_grid)).setAdapter(gridAdapter);
		showProducts(info);
		categoryPanel = new ShopCategoryPanel(this, activity);
		// Added after the other children, so it is drawn over the whole page.
		addView(categoryPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		categoryPanel.populate(activity, info.categories);
	}

	/**
	 * The categories button shows the panel; the search button looks for the keyword in the
	 * whole shop.
	 */
	public void onClick(View view) {
		if (view.getId() == R.id.shop_categories) {
			categoryPanel.show();
			return;
		}
		// A search resets the category to 0, so the keyword runs across the whole shop.
		categoryId = 0;
		// Surrounding spaces are trimmed before the keyword is stored and sent.
		keyword = keywordView.getText().toString().trim();
		loadProducts(categoryId, keyword, "");
	}

	/**
	 * Loads the products of a category (0: all) and keyword, in the given order ("": the shop's).
	 */
	public void loadProducts(int categoryId, String keyword, String order) {
		// Only the keyword is URL-encoded, while order goes in exactly as given; the one-argument
		// URLEncoder.encode uses the platform default charset.
		new ShopProductsTask(this, "&shopId=" + shopId + "&CategoryID=" + categoryId + "&Keyword="
				+ URLEncoder.encode(keyword) + "&Order=" + order).execute();
	}

	public void showProducts(ShopHomeInfo info) {
		ArrayList rows = new ArrayList();
		// Three products, for example, give rows (0,1) and (2, null).
		for (int i = 0; i < info.products.size(); i += 2) {
			ShopGridRow row = new ShopGridRow(this);
			row.left = (ProductItem) info.products.get(i);
			row.right = i + 1 < info.products.size() ? (ProductItem) info.products.get(i + 1) : null;
			rows.add(row);
		}
		gridAdapter.setRows(rows);
		gridAdapter.notifyDataSetChanged();
		// The empty view shows only when there are no products.
		findViewById(R.id.shop_empty).setVisibility(rows.size() == 0 ? VISIBLE : GONE);
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopShopHomeView view) {
		return view.uiHandler;
	}

	public static int getViewWidth(WeShopShopHomeView view) {
		// The width is 0 before layout, so this falls back to the activity's screen width.
		return view.getWidth() > 0 ? view.getWidth() : view.activity.screenWidth;
	}

	public static TextView getKeywordView(WeShopShopHomeView view) {
		return view.keywordView;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView view, int id) {
		view.categoryId = id;
	}
}
