/*
 * doInBackground always asks for page 1 of "/list/ContentList" with the item's list parameters.
 * onPostExecute runs on the UI thread and takes one of four paths: a generic error, the server's
 * error, an embedded view, or a new screen. createView chooses among six list views by the
 * answer's style and builds the embedded view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutRelative;
import cn.zhui.client2973380.view.CListFullView;
import cn.zhui.client2973380.view.CListGalleryView;
import cn.zhui.client2973380.view.CListGridImgTxtView;
import cn.zhui.client2973380.view.CListGridView;
import cn.zhui.client2973380.view.CListGMapView;
import cn.zhui.client2973380.view.CListMapView;
import cn.zhui.client2973380.view.CListView;

/**
 * Loads the first page of an action's list, then starts BaseActivity with it ("ListInfo"; mode 0,
 * or 1 for a result) or embeds the list's view into the layout (mode < 0). The loading dialog
 * shows from construction until the answer is handled.
 */
public final class ListOpenTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	public ListOpenTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is built, before execute is called.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// Page 1 is requested; the other empty and zero arguments pass no extra filter or
			// parameters.
			return ApiHelper.fetchList(context, new ListSource("/list/ContentList", ApiHelper.listParams(item)), "",
					1, 0, "");
		} catch (Exception e) {
			ApiHelper.logWarning("ListOpenTask", e.toString());
			// Null tells onPostExecute to show the generic server error text.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object object) {
		// Dismissed before branching, so no outcome leaves it on screen.
		loadingDialog.dismiss();
		ListResult result = (ListResult) object;
		if (result == null) {
			ActionLauncher.showError((Activity) context, context.getString(R.string.server_error_detail_text), null);
		} else if (!result.status.success) {
			ActionLauncher.showError((Activity) context, result.status.message, result.status);
		} else if (mode < 0 && result.style != ListResult.GMAP) {
			View view = createView((BaseActivity) context, item, result);
			view.setLayoutParams(layoutParams);
			layout.addView(view);
		} else {
			// the Google map is a screen of its own
			Intent intent = new Intent(context, result.style == ListResult.GMAP ? CListGMapView.class : BaseActivity.class);
			intent.putExtra("ListInfo", result);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.sourceId);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// Without keepHistory the started screen keeps no history entry, so leaving it does
			// not return to it.
			if (!item.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Mode 0 or below simply starts the screen; mode 1 starts it for a result with request
			// code 60234.
			if (mode <= 0)
				context.startActivity(intent);
			else if (mode == 1)
				((Activity) context).startActivityForResult(intent, 60234);
		}
	}

	/**
	 * The view of a list in the style its answer names.
	 */
	public static View createView(BaseActivity activity, ActionItem item, ListResult result) {
		// Any style not listed, GMAP included, falls to the default plain CListView.
		switch (result.style) {
		case ListResult.FULL:
			// Each case builds its view, then fills it with setData(activity, item, result) before
			// returning it.
			CListFullView full = new CListFullView(activity);
			full.setData(activity, item, result);
			return full;
		case ListResult.GRID:
			CListGridView grid = new CListGridView(activity);
			grid.setData(activity, item, result);
			return grid;
		case ListResult.GRID_IMG_TXT:
			CListGridImgTxtView imgTxt = new CListGridImgTxtView(activity);
			imgTxt.setData(activity, item, result);
			return imgTxt;
		case ListResult.MAP:
			CListMapView map = new CListMapView(activity);
			map.setData(activity, item, result);
			return map;
		case ListResult.GALLERY:
			CListGalleryView gallery = new CListGalleryView(activity);
			gallery.setData(activity, item, result);
			return gallery;
		default:
			CListView list = new CListView(activity);
			list.setData(activity, item, result);
			return list;
		}
	}
}
