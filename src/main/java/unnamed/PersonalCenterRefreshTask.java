package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Lets WeShopPersonalCenterView.reload(view) be posted or scheduled as a Runnable.
 */
public final class PersonalCenterRefreshTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.reload(view);
    }

}
