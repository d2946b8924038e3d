/*
 * Performs one share request on a worker thread started by ShareItemClickListener. It reads the
 * action item, title, image URL, description and the chosen item's share type from the
 * ShareActivity, sends them as one request, and stores the parsed result back on the activity.
 * Success opens BaseActivity with that result and finishes the share screen; a refusal or
 * exception dismisses the loading dialog, clears the busy flag and posts a callback to the
 * activity's handler to tell the user.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.ShareActivity;

import java.net.URLEncoder;

/**
 * This task is used to issue share requests to the server.
 */
final class ShareRequestTask implements Runnable {
    /**
     * Reference to the outer {@link ShareItemClickListener}.
     */
    final ShareItemClickListener parent;

    /**
     * The position of the item chosen by the user in their grid.
     */
    private int position;

    /**
     * Create a new {@link ShareRequestTask} instance.
     *
     * @param par
     * A reference to the outer {@link ShareItemClickListener}
     * to associate with this instance.
     * @param currPos
     * A reference to the current position of the user
     * to associate with this instance.
     */
    ShareRequestTask(final ShareItemClickListener par,
                    final int currPos) {
        this.parent = par;
        // Index into ShareActivity's item list, read twice below, so the list must still hold this
        // position when the task runs.
        this.position = currPos;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public final void run() {
        try {
            // busy was set by the tap that started this request
            if (ShareActivity.isBusy(this.parent.activity)) {
                final ShareActivity activity = this.parent.activity;
                final Context ctx = this.parent.activity.getBaseContext();
                final String ai = ShareActivity.getActionItem(this.parent
                                  .activity).toJson();
                final String title = ShareActivity.getTitle(this.parent.
                                  activity);
                final int shareType = ((ShareItem) ShareActivity.getItems(this.parent
                                  .activity)
                                  .get(this.position)).type;
                final String imageUrl = ShareActivity.getImageUrl(this.parent
                                  .activity);
                final String description = ShareActivity.getDescription(this.parent
                                  .activity);

                // Every free-text value is URL-encoded while shareType, an int, is appended
                // directly; for example
                // ?ActionItem=<json>&title=...&sharetype=2&imgurl=...&description=... followed by
                // the common parameters.
                String url = UrlBuilder.getBaseUrl(ctx, "")
                                  + "/content/share2aiidnew"
                                  + "." + UrlBuilder.pageExtension
                                  + "?ActionItem="
                                  + URLEncoder.encode(ai)
                                  + "&title="
                                  + URLEncoder.encode(title)
                                  + "&sharetype=" + shareType
                                  + "&imgurl=" + URLEncoder.encode(imageUrl)
                                  + "&description="
                                  + URLEncoder.encode(description)
                                  + UrlBuilder.getCommonParams(ctx);

                // Stored on the activity so the success branch can read it back and put it in the
                // intent.
                ShareActivity.setResult(activity, new ActionInfo(HttpClient.request(
                                  ctx, url, 0, true, false)));

                if (ShareActivity.getResult(this.parent.activity).group.success) {// 成功
                    final Intent intent = new Intent(this.parent
                                    .activity.getBaseContext(),
                                  BaseActivity.class);
                    final ActionItem item = new ActionItem();
                    // The new item carries only type 3; BaseActivity also receives the server
                    // result and the share type as separate extras.
                    item.type = 3;
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ApiFormShowList",
                                  ShareActivity.getResult(this.parent.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getItems(this.parent
                                    .activity)
                                    .get(this.position)).type);
                    this.parent.activity.startActivity(intent);
                    // Busy is not cleared on this path because the share screen finishes right
                    // after.
                    ShareActivity.getDialog(this.parent.activity).dismiss();
                    this.parent.activity.finish();
                } else {
                    ShareActivity.getDialog(this.parent.activity).dismiss();
                    // Clearing busy lets the user tap another share item; the post moves the user
                    // message onto the activity's handler thread.
                    ShareActivity.setBusy(this.parent.activity, false);
                    ShareActivity.getHandler(this.parent.activity).post(
                                    new ShareRefusedCallback(this));
                }
            }
        } catch (Exception e) {
            // Any exception, from building the URL, the request or parsing, takes this path; the
            // exception itself goes to ShareErrorCallback, which shows its message.
            ShareActivity.getDialog(this.parent.activity).dismiss();
            ShareActivity.setBusy(this.parent.activity, false);
            ShareActivity.getHandler(this.parent.activity).post(new ShareErrorCallback(
                                  this, e));
            e.printStackTrace();
        }
    }
}
