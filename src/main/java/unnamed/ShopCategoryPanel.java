/*
 * Sliding panel on the shop home view that lists shop categories in an expandable list under a
 * fixed header. The constructor inflates the layout, adds the header, loads the up and down
 * animations and attaches the listeners. populate then supplies the category groups. show and hide
 * start an animation only when none is running, and the animation listeners keep the animating and
 * shown flags.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * shop category panel
 */
public final class ShopCategoryPanel extends RelativeLayout {
	/**
	 * shop home view
	 */
	final WeShopShopHomeView homeView;
	/**
	 * adapter
	 */
	ShopExpandableAdapter adapter;
	/**
	 * animation running flag
	 */
	boolean animating = false;
	/**
	 * shown flag
	 */
	boolean shown = false;
	/**
	 * category group list view
	 */
	ExpandableListView groupList;
	/**
	 * footer panel
	 */
	LinearLayout footerLayout;
	/**
	 * hide animation
	 */
	private Animation hideAnimation;
	/**
	 * show animation
	 */
	private Animation showAnimation;

	public ShopCategoryPanel(WeShopShopHomeView homeView, Context con) {
		super(con);
		this.homeView = homeView;
		inflate(con, R.layout.category_panel_ui, this);
		groupList = (ExpandableListView) findViewById(R.id.category_list_view);

		TextView headerView = new TextView(con);
		headerView.setBackgroundColor(con.getResources().getColor(
				R.color.category_header_bg));
		// setPadding takes pixels, while setTextSize with one argument takes scaled points.
		headerView.setPadding(20, 15, 5, 5);
		headerView.setTextSize(20);
		headerView.setTextColor(Resources.getSystem().getColor(
				android.R.color.white));
		headerView.setText(con.getResources().getString(
				R.string.title_shop_categories));
		// The header is added here, before populate calls setAdapter, in keeping with the older
		// ListView rule that headers come before the adapter.
		groupList.addHeaderView(headerView);

		footerLayout = (LinearLayout) findViewById(R.id.panel_hide_footer);
		hideAnimation = AnimationUtils.loadAnimation(con,
				R.anim.card_panel_down);
		showAnimation = AnimationUtils.loadAnimation(con, R.anim.card_panel_up);
		// 400 ms matches the delay CategoryAnimationListener uses for its delayed task.
		showAnimation.setDuration(400);
		showAnimation.setAnimationListener(new CategoryAnimationListener(this));
		hideAnimation.setAnimationListener(new CategoryHideAnimationListener(this));
		footerLayout.setOnClickListener(new CategoryFooterClickListener(this));
		headerView.setOnClickListener(new CategoryHeaderClickListener(this));
	}

	@SuppressWarnings("rawtypes")
	public final void populate(BaseActivity activity, ArrayList groups) {
		adapter = new ShopExpandableAdapter(this, activity, groups);
		groupList.setAdapter(adapter);
		// Every group with children is expanded on load; leaf groups stay collapsed and act as
		// direct links through CategoryGroupClickListener.
		for (int i = 0; i < groups.size(); i++) {
			// expand groups that have sub categories
			if (((CategoryGroup) groups.get(i)).children.size() != 0) {
				groupList.expandGroup(i);
			}
		}
		groupList.setOnGroupClickListener(new CategoryGroupClickListener(this,
				groups));
	}

	public final void show() {
		// A call made while the panel is already shown or animating is dropped, not queued.
		if (!shown && !animating) {
			groupList.setVisibility(View.VISIBLE);
			groupList.startAnimation(showAnimation);
		}
	}

	public final void hide() {
		if (shown && !animating) {
			footerLayout.setVisibility(View.GONE);
			groupList.setVisibility(View.GONE);
			groupList.startAnimation(hideAnimation);
		}
	}
}
