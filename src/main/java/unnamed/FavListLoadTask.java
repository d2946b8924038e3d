/*
 * Loads the first 20 entries of a list from the server on a background thread while a loading
 * dialog is shown. The constructor shows the dialog, and loadFavList builds the URL from the
 * action item's parameters and parses the response into result. On the UI thread, onPostExecute
 * then either opens BaseActivity with that result or adds a CListView of it to a given layout. It
 * reports an error when result is null or unsuccessful, and in every case it dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutRelative;
import cn.zhui.client2973380.view.CListView;

public final class FavListLoadTask extends AsyncTask {
    private Context context;
    private ActionItem item;
    private InnerItem innerItem;
    private ListResult result;
    private LoadingDialog loadingDialog;
    /**
     * A mode of 0 starts BaseActivity, 1 starts it for a result, and any other non-negative value
     * builds the intent but starts nothing; a negative mode embeds the list in layout.
     */
    private int mode;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative layout;
    private Intent intent;
    /** the list's path: the favourites unless a caller names another list */
    String path = "/weshop/item/WsItemFavList.";

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadFavList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // result stays null when the request or the parsing throws, and that case shows the
        // generic server-error text.
        if (this.result == null) {
            ActionLauncher.showError((Activity) this.context,
                    this.context.getString(R.string.server_error_detail_text),
                    null);
        } else if (this.result.status.success) {
            // A non-negative mode opens a new screen, a negative one embeds the list in the given layout
            if (this.mode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("ListInfo", this.result);
                this.intent.putExtra("ActionItem", this.item);
                this.intent.putExtra("ZID", this.item.zid);
                this.intent.putExtra("ActionID", this.item.actionId);
                this.intent.putExtra("SourceID", this.item.sourceId);
                this.intent.putExtra("ActionParam", this.item.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);
                // Without keepHistory, the opened screen is not kept in the back stack once the
                // user leaves it.
                if (!this.item.keepHistory) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                if (this.mode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.mode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent, 60234);
                }
            } else {
                // A negative mode needs layout and layoutParams from the caller, and context must
                // be a BaseActivity for setData.
                final CListView list = new CListView(this.context);
                list.setLayoutParams(this.layoutParams);
                list.setData((BaseActivity) this.context, this.item, this.result);
                this.layout.addView(list);
            }
        } else {
            ActionLauncher.showError((Activity) this.context, this.result.status.message,
                    this.result.status);
        }
        // The dialog is dismissed on every outcome, even though loadFavList may already have
        // dismissed it after an exception.
        this.loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    public FavListLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem,
                           LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        // The dialog appears as soon as the task is built, before execute is called, and stays up
        // until onPostExecute or a failed load dismisses it.
        this.loadingDialog = LoadingDialog.create(this.context);
        this.loadingDialog.show();
    }

    private ListResult loadFavList() {
        try {
            // For actionParam "A=1" the URL is base URL + path + page extension +
            // "?A=1&CurrentPage=1&PageSize=20" + common parameters, so actionParam must not start
            // with "?".
            final String url = new StringBuilder().append(AppState.getBaseUrl(context, "")).append(path)
                    .append(AppState.pageExtension).append("?").append(item.actionParam)
                    .append("&CurrentPage=1&PageSize=20").append(AppState.getCommonParams(context)).toString();
            final String response = HttpHelper.request(context, url, 0, true, false);
            // A parsing failure is caught the same way as a request failure, and result keeps its
            // previous value.
            this.result = new ListResult(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            this.loadingDialog.dismiss();
        }
        return this.result;
    }
}
