/*
 * Runnable that requests version information from the server's update page and posts the outcome
 * to the activity's handler, so the follow-up runs on that handler's thread. On success it posts
 * UpdateSuccessTask with a message and a download URL. When the header reports failure it posts
 * UpdateFailedTask with the parsed result. On any exception it posts UpdateErrorTask.
 */
package unnamed;

import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.R;

final class UpdateCheckTask
  implements Runnable
{
  final UpdateClickListener owner;

  UpdateCheckTask(UpdateClickListener clickListener)
  {
    owner = clickListener;
  }

  public final void run()
  {
    try {
      OptionListActivity activity = owner.owner.activity;
      // The page URL is the base URL plus /utility/Update. and the configured page extension. The
      // common query parameters follow after a question mark.
      String baseUrl = UrlBuilder.getBaseUrl(activity, "") + "/utility/Update." + UrlBuilder.pageExtension;
      String url = baseUrl + "?" + UrlBuilder.getCommonParams(activity);
      UpdateResult result = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
      if (result.header.success) {
        // The message has three lines: current version, latest version and update notes. Each line
        // is a label, a full-width colon and a value.
        String message = owner.owner.activity.getString(R.string.current_version_label) + "：" + owner.owner.activity.getString(R.string.app_version) + 
          "\n" + 
          owner.owner.activity.getString(R.string.latest_version_label) + 
          "：" + 
          result.version + 
          "\n" + 
          owner.owner.activity.getString(R.string.update_notes_label) + 
          "：" + 
          result.notes;
        // UrlBuilder.absolute turns result.url into the link handed to the success task.
        String downloadUrl = UrlBuilder.absolute(activity, result.url);
        owner.owner.activity.handler.post(new UpdateSuccessTask(this, message, downloadUrl));
      } else {
        owner.owner.activity.handler.post(new UpdateFailedTask(this, result));
      }
    } catch (Exception e) {
      // Any exception, whether from the request or from parsing, is reported through the handler
      // instead of escaping the thread.
      owner.owner.activity.handler.post(new UpdateErrorTask(this, e));
    }
  }
}
