/*
 * Handles taps on a category group header. A group with no children acts as a leaf, so the tap
 * closes the panel and reloads products for that category with an empty keyword. Every tap also
 * swaps the header's arrow icon.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * group click event handler
 */
final class CategoryGroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	/**
	 * category panel
	 */
	private ShopCategoryPanel panel;
	/**
	 * groups
	 */
	@SuppressWarnings("rawtypes")
	private ArrayList groups;

	@SuppressWarnings("rawtypes")
	CategoryGroupClickListener(ShopCategoryPanel panel, ArrayList groups) {
		this.panel = panel;
		this.groups = groups;
	}

	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		CategoryGroup group = (CategoryGroup) groups.get(groupPosition);
		// An empty children list is what marks a leaf; groups with children are expanded or
		// collapsed by the list itself.
		if (group.children.size() == 0) {
			// leaf category: hide the panel and load its products
			WeShopShopHomeView.getKeywordView(panel.homeView).setText("");
			panel.hide();
			// The id is stored first because loadProducts is given it back through getCategoryId.
			WeShopShopHomeView.setCategoryId(panel.homeView, group.id);
			WeShopShopHomeView.setKeyword(panel.homeView, "");
			panel.homeView.loadProducts(
					WeShopShopHomeView.getCategoryId(panel.homeView), "", "");
		}
		// This check runs before the list toggles the group, so an expanded group gets the up
		// arrow as it is about to collapse and a collapsed one gets the down arrow.
		if (panel.groupList.isGroupExpanded(groupPosition)) {
			((ImageView) v.findViewById(R.id.shop_category_arrow))
					.setImageResource(R.drawable.ico_cat_arrow_up);
		} else {
			((ImageView) v.findViewById(R.id.shop_category_arrow))
					.setImageResource(R.drawable.ico_cat_arrow_down);
		}
		// Returning false lets ExpandableListView go on with its own expand or collapse.
		return false;
	}

}
