/*
 * Launches the link section's stored action with the DetailUpdateRunnable's activity. That
 * runnable attaches this listener to the link layout only when the action is non-null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CommodityDetailPageView;

final class DetailLinkClickListener
        implements View.OnClickListener {
    private DetailUpdateRunnable outer;

    DetailLinkClickListener(DetailUpdateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(this.outer.activity, CommodityDetailPageView.getLinkAction(this.outer.detailView), null);
    }
}
