/*
 * Chrome client for the HTML screen that handles file-input requests from pages and JavaScript
 * alerts. Each openFileChooser overload stores the page's ValueCallback on the activity through
 * owner.holder.activity. It then opens a GET_CONTENT chooser with request code 1, so the picked
 * content comes back to that activity's onActivityResult. The two- and three-argument overloads
 * limit the picker to images, and the one-argument overload accepts any type. Alerts are shown as
 * a dialog that cannot be dismissed by the back key.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2973380.HtmlModeActivity;
import cn.zhui.client2973380.MyWebChromeClient;
import cn.zhui.client2973380.R;

final class HtmlFileChooserClient extends MyWebChromeClient
{
  private HtmlActivityHolder owner;

  HtmlFileChooserClient(HtmlActivityHolder activityHolder, WebChromeClient chromeClient)
  {
    super(chromeClient);
    owner = activityHolder;
  }

  public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
  {
    // The callback is stored before the chooser opens so the result can be matched to it later.
    // acceptType and capture are ignored.
    HtmlModeActivity.setFileCallback(owner.holder.activity, callback);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    // OPENABLE restricts results to content that can be opened as a stream.
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    owner.holder.activity.startActivityForResult(Intent.createChooser(intent, owner.holder.activity.getString(R.string.html_image_chooser)), 1);
  }

  public final void openFileChooser(ValueCallback callback, String acceptType)
  {
    HtmlModeActivity.setFileCallback(owner.holder.activity, callback);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    owner.holder.activity.startActivityForResult(Intent.createChooser(intent, owner.holder.activity.getString(R.string.html_image_chooser)), 1);
  }

  /**
   * Unlike the other overloads, this one returns without opening a chooser when a callback is
   * already stored. A second request made while one is pending is dropped, and its callback is not
   * answered here.
   */
  public final void openFileChooser(ValueCallback callback) {
    if (HtmlModeActivity.getFileCallback(owner.holder.activity) != null)
    {
      return;
    }
    HtmlModeActivity.setFileCallback(owner.holder.activity, callback);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("*/*");
    owner.holder.activity.startActivityForResult(Intent.createChooser(intent, owner.holder.activity.getString(R.string.html_file_chooser)), 1);
  }

  public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    // The dialog's only button is a negative cancel button wired to DialogCancelListener.
    AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.activity).setTitle(R.string.dialog_error_title).setMessage(message).setNegativeButton(R.string.dialog_cancel, new DialogCancelListener(this));
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // The JsResult is cancelled right away rather than when the dialog closes, so the page's alert
    // call returns without waiting for the user. Returning true tells WebView the alert was
    // handled.
    result.cancel();
    return true;
  }
}
