package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

public final class HideViewTask implements Runnable {

    private WeShopPersonalCenterView view;

    public HideViewTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the progress view also gives up its layout space.
        WeShopPersonalCenterView.getProgressView(view).setVisibility(8);
    }

}
