/*
 * Builds nothing until bind, which inflates the page layout, creates the handler, progress dialog
 * and one DetailLoadRunnable, hooks the screen's refresh and reload callbacks and starts the first
 * load. loadPage shows the progress dialog and runs that runnable on a new thread; the loaded data
 * comes back through setUI, which posts DetailUpdateRunnable so the views are filled on the thread
 * that called bind. A failed status becomes a dialog of choices in showStatus. The static getters
 * and setters let the helper classes read the page's item and store the actions, pictures, grid
 * items and result they find, and the finders return each view of the inflated layout.
 */
package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionGroup;
import unnamed.ActionGroupHolder;
import unnamed.ActionItem;
import unnamed.CommodityDetailDialogListener;
import unnamed.CommodityDetailRefreshCallback;
import unnamed.CommodityDetailReloadCallback;
import unnamed.DetailLoadRunnable;
import unnamed.DetailPageData;
import unnamed.DetailUpdateRunnable;
import unnamed.LoadingDialog;

/**
 * A commodity's page: main picture, title, prices, sales, freight and location, the coupon and
 * secondary buttons, a link, the brand and a grid of related items. DetailLoadRunnable loads it
 * on a thread of its own, DetailUpdateRunnable fills it.
 */
public class CommodityDetailPageView extends FrameLayout {
	/**
	 * Set in bind; null before it.
	 */
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * These four actions stay null until the update code stores them through their setters.
	 */
	private ActionItem couponAction;
	private ActionItem linkAction;
	private ActionItem secondaryAction;
	private ActionItem brandAction;
	/**
	 * Null until setPictures; the array is kept as given.
	 */
	private String[] pictures;
	private ArrayList gridItems;
	/**
	 * The holder passed to bind, replaced later through setPageResult.
	 */
	private ActionGroupHolder pageResult;
	/**
	 * Changed only through setLoading; loadPage itself leaves it as it is.
	 */
	private boolean loading;
	private Handler handler;
	private Dialog progressDialog;
	/**
	 * One instance, made in bind and run by every thread loadPage starts.
	 */
	private Runnable loadRunnable;

	public CommodityDetailPageView(Context context) {
		// Adds no children: every finder below returns null until bind has inflated the layout.
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item, ActionGroupHolder holder) {
		this.activity = activity;
		this.item = item;
		pageResult = holder;
		// Inflated before the first load starts, so the update code can find the views.
		inflate(activity, R.layout.commodity_detail, this);
		// Created here, so setUI posts to the looper of whichever thread calls bind.
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		// Dialog and runnable must exist before loadPage, which uses both at once.
		loadRunnable = new DetailLoadRunnable(this);
		activity.actionHandler = new CommodityDetailRefreshCallback(this);
		activity.reloadHandler = new CommodityDetailReloadCallback(this);
		// The first load starts as soon as the page is bound.
		loadPage(this, activity);
	}

	/**
	 * Fills the page with data (from the loader's thread).
	 */
	public void setUI(BaseActivity activity, DetailPageData data) {
		// Called on the loader's thread, so it touches no views itself; DetailUpdateRunnable gets
		// data and activity and fills the page on the handler's thread.
		handler.post(new DetailUpdateRunnable(this, data, activity));
	}

	/**
	 * A failed status: its message with its actions, retry (unless hidden) and close.
	 */
	public void showStatus(BaseActivity activity, ActionGroup group) {
		// The dialog's choices are built from the group by ContentShowView.
		CharSequence[] items = ContentShowView.actionChoices(activity, group);
		// The listener gets the same array the dialog lists, alongside the group and activity.
		new AlertDialog.Builder(activity).setTitle(group.message)
				.setItems(items, new CommodityDetailDialogListener(this, group, activity, items)).show();
	}

	public static void loadPage(CommodityDetailPageView v, BaseActivity activity) {
		// The dialog is shown on the caller's thread before the load thread is started.
		v.progressDialog.show();
		// Each call starts a fresh thread, all running the one runnable made in bind.
		new Thread(v.loadRunnable).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	/** the item the page shows, also what its loads ask for */
	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.item;
	}

	public static ActionItem getCouponAction(CommodityDetailPageView v) {
		return v.couponAction;
	}

	public static void setCouponAction(CommodityDetailPageView v, ActionItem action) {
		v.couponAction = action;
	}

	public static ActionItem getLinkAction(CommodityDetailPageView v) {
		return v.linkAction;
	}

	public static void setLinkAction(CommodityDetailPageView v, ActionItem action) {
		v.linkAction = action;
	}

	public static ActionItem getSecondaryAction(CommodityDetailPageView v) {
		return v.secondaryAction;
	}

	public static void setSecondaryAction(CommodityDetailPageView v, ActionItem action) {
		v.secondaryAction = action;
	}

	public static ActionItem getBrandAction(CommodityDetailPageView v) {
		return v.brandAction;
	}

	public static void setBrandAction(CommodityDetailPageView v, ActionItem action) {
		v.brandAction = action;
	}

	public static String[] getPictures(CommodityDetailPageView v) {
		return v.pictures;
	}

	public static void setPictures(CommodityDetailPageView v, String[] pictures) {
		v.pictures = pictures;
	}

	public static ArrayList getGridItems(CommodityDetailPageView v) {
		return v.gridItems;
	}

	public static void setGridItems(CommodityDetailPageView v, ArrayList items) {
		v.gridItems = items;
	}

	public static ActionGroupHolder getPageResult(CommodityDetailPageView v) {
		return v.pageResult;
	}

	public static void setPageResult(CommodityDetailPageView v, ActionGroupHolder result) {
		v.pageResult = result;
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(CommodityDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static Handler getHandler(CommodityDetailPageView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(CommodityDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView v) {
		return v.loadRunnable;
	}

	public static ImageView getMainImage(CommodityDetailPageView v) {
		// Looks the id up in the inflated layout on each call.
		return (ImageView) v.findViewById(R.id.cdMainImage);
	}

	public static ImageView getBrandLogo(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.cdBrandLogo);
	}

	public static ImageView getBrandIcon(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.cdBrandIcon);
	}

	public static ImageView getShareButton(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.cdShare);
	}

	public static TextView getTitleText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdTitle);
	}

	public static TextView getPriceText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdPrice);
	}

	public static TextView getDiscountText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdDiscount);
	}

	public static TextView getOriginalPriceText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdOriginalPrice);
	}

	public static TextView getSalesText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdSales);
	}

	public static TextView getFreightText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdFreight);
	}

	public static TextView getLocationText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdLocation);
	}

	public static TextView getCouponButtonText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdCouponText);
	}

	public static TextView getLinkTitleText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdLinkTitle);
	}

	public static TextView getLinkSummaryText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdLinkSummary);
	}

	public static TextView getLinkDetailText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdLinkDetail);
	}

	public static TextView getSecondaryButtonText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdSecondaryText);
	}

	public static TextView getBrandNameText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.cdBrandName);
	}

	public static View getCouponButton(CommodityDetailPageView v) {
		// The coupon block as a plain View; its label is the separate cdCouponText view.
		return v.findViewById(R.id.cdCoupon);
	}

	public static View getSecondaryButton(CommodityDetailPageView v) {
		return v.findViewById(R.id.cdSecondary);
	}

	public static View getLinkLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.cdLink);
	}

	public static View getBrandLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.cdBrand);
	}

	public static View getBrandClickArea(CommodityDetailPageView v) {
		return v.findViewById(R.id.cdBrandClick);
	}

	public static View getGridLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.cdGrid);
	}

	public static AdapterView getGridView(CommodityDetailPageView v) {
		// Cast to AdapterView, so cdGridView must be an AdapterView in the layout or this throws
		// ClassCastException.
		return (AdapterView) v.findViewById(R.id.cdGridView);
	}
}
