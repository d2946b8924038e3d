package unnamed;

import cn.zhui.client2973380.view.ContentShowView;

/**
 * On the UI thread after a page loaded: adds its HTML to the content, records a new address in
 * the history, updates the menu and the host's title, and shows the content.
 */
final class ContentShowLoadedRunnable implements Runnable {
	private ContentShowLoadRunnable loader;

	ContentShowLoadedRunnable(ContentShowLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		ContentShowView view = loader.view;
		ContentShowInfo info = view.contentshowInfo;
		view.OrgURL = info.orgUrl;
		view.webUrl = info.orgUrl.equals("") ? null : info.orgUrl;
		view.webcontent.append(info.html);
		HistoryEntry top = view.historyback.isEmpty() ? null : (HistoryEntry) view.historyback.peek();
		if (top == null || top.orgUrl || !top.url.equals(view.url) || !top.navId.equals(view.NavID)) {
			HistoryEntry entry = new HistoryEntry(view.url, false, false);
			entry.navId = view.NavID;
			view.historyback.push(entry);
		}
		if (view.mMenu != null)
			view.reloadMenu(!view.OrgURL.equals(""));
		view.context.applyContentInfo(info);
		new ContentShowLoadDataRunnable(view).run();
	}
}
