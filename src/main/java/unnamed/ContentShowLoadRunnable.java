/*
 * Fetches a page of content for the view off the calling thread and reports back through the
 * view's handler. The view's loading flag keeps a second run from starting a fetch while one is in
 * progress. The flag is cleared on each exit after a fetch starts.
 */
package unnamed;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowLoadRunnable implements Runnable {
	final ContentShowView view;
	public ContentShowLoadRunnable(ContentShowView view2) {
		super();
		this.view = view2;
	}
	@Override
	public final void run() {
		try {
			if (!view.loading) {
				ApiHelper.log("ZhuiDebug",
						(new StringBuilder()).append("screenwidth")
								.append(view.screenwidth).append(":")
								.toString());
				view.loading = true;
				// Page 1 starts a new HTML buffer, and later pages keep the existing one.
				if (view.CurrentPage == 1)
					view.webcontent = new StringBuilder();
				int i = view.prefs.getInt("NoOptimize", 0);
				 view.NightMode = view.prefs.getBoolean("NightMode",
						false);
				view.contentshowInfo = ApiHelper.getContentShowInfo(view.context,
								view.actionItem.zid, view.actionItem.actionId, view.url,
								view.actionItem.actionParam, view.CurrentPage, i,
								view.NavID,
								view.Refresh, view.screenwidth,
								view.actionItem,
								view.Refresh == "1");
				// Refresh is reset to "0" after one fetch, so a refresh request applies to the
				// next load only.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				ApiHelper.log("ZhuiDebug", "EndLoadingHtml");
				// A failed action group clears loading and shows the group's action dialog instead
				// of posting the loaded runnable.
				if (!view.contentshowInfo.actionGroup.success) {
					view.progressDialog.dismiss();
					view.loading = false;
					ActionGroup actiongroup = view.contentshowInfo.actionGroup;
					view.GetActionDialog(view.context,
							actiongroup);
				} else {
					view.mHandler.post(new ContentShowLoadedRunnable(this));
					view.loading = false;
				}
			}

		} catch (Exception exception) {
			// On any exception, the progress dialog is closed, loading is cleared and an error
			// runnable carrying the exception is posted.
			exception.printStackTrace();
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler
					.post(new ContentShowLoadErrorRunnable(this, exception));
		}
	}
}
