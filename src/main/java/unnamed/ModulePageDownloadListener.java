/*
 * Handles WebView download requests by asking the user first. The dialog is built on
 * MyApplication.currentContext and shows the download tip. Its OK button hands the URL to
 * DownloadConfirmListener, and its Cancel button is handled by DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    public ModulePageDownloadListener(ModulePageView modulePageView) {
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(MyApplication.currentContext)
                .setIcon(R.drawable.icon_dialog)
                .setTitle(R.string.MessageBox_Error_Title)
                .setMessage(R.string.ModulePage_DownloadTip)
                .setPositiveButton(R.string.MessageBox_OKButton, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.MessageBox_CancelButton, new DownloadCancelListener(this))
                .show();
    }
}
