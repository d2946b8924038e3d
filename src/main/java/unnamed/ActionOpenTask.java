/*
 * Fetches the latest messages in the background while a loading dialog is shown. When the fetch
 * succeeds, it either opens BaseActivity with the result and the action's fields, or adds a
 * WeShopMessageLastListView to the given container. The constructor shows the dialog and
 * doInBackground calls fetchLastMessages. onPostExecute then reads the mode to pick the outcome,
 * reports a failed status or a null result through ActionLauncher.showError, and dismisses the
 * dialog. The result is kept in a field, so onPostExecute uses that field rather than its
 * argument; both point to the same object.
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
import cn.zhui.client2973380.view.WeShopMessageLastListView;

public final class ActionOpenTask extends AsyncTask {

    /**
     * The dialog is created and shown here, so the task must be built where the dialog can be
     * shown. The mode picks the outcome in onPostExecute.
     */
    public ActionOpenTask(Context context1, ActionItem actionitem, int i, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams) {
        context = context1;
        action = actionitem;
        mode = i;
        innerItem = inneritem;
        container = layoutrelative;
        layoutParams = layoutparams;
        progressDialog = LoadingDialog.create(context1);
        progressDialog.show();
    }

    /**
     * Returns the result field, so a fetch that throws yields null and onPostExecute shows the
     * load_failed message.
     */
    protected final Object doInBackground(Object aobj[]) {
        return fetchLastMessages();
    }

    protected final void onPostExecute(Object obj) {
        MessageListResult messagelistresult = (MessageListResult)obj;
        if (messagelistresult != null) {
            if (messagelistresult.status.success) {
                // A non-negative mode opens a new activity; a negative one adds the list to the container
                if (mode >= 0) {
                    // The intent is kept in a field even though only this method uses it.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("LastMsgItemInfo", result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!action.keepHistory) {
                        // With FLAG_ACTIVITY_NO_HISTORY, the opened activity is not kept in the
                        // back stack after the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the activity plainly; mode 1 starts it for a result with
                    // request code 60234, the code UserInfoResultHandler checks.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopMessageLastListView weshopmessagelastlistview = new WeShopMessageLastListView(context);
                    weshopmessagelastlistview.setLayoutParams(layoutParams);
                    // This path casts the context to BaseActivity, so the task needs one whenever
                    // the mode is negative.
                    weshopmessagelastlistview.setData((BaseActivity)context, result);
                    container.addView(weshopmessagelastlistview);
                }
            } else {
                // The error paths and mode 1 cast the context to Activity.
                ActionLauncher.showError((Activity) context, messagelistresult.status.message, messagelistresult.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_failed), null);
        }
        // The dialog is dismissed on the success, failure and null paths alike.
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    private MessageListResult fetchLastMessages() {
        try {
            // On an exception the field keeps its earlier value, which is null on the task's first
            // run.
            result = ApiClient.getLastMessages(context, 0x14, 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    private ActionItem action;
    private Context context;
    private InnerItem innerItem;
    private  Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private int mode;
    private LoadingDialog progressDialog;
    private MessageListResult result;
}
