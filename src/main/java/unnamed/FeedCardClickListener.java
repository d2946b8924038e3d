/*
 * Opens the feed entry's body link in the adapter's activity, then sets the view's waiting-login
 * flag so that LoginResultListener reloads the page after the launched screen returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

final class FeedCardClickListener implements View.OnClickListener {
    private FeedAdapter adapter;
    private FeedItem item;

    FeedCardClickListener(FeedAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(this.adapter.activity, this.item.body.link, null);
        WeShopPersonalCenterView.setWaitingLogin(this.adapter.view, true);
    }
}
