/*
 * Wraps the reload call so a caller can post it. It keeps only the view given to its constructor
 * and does nothing else.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Makes the same call as PersonalCenterRefreshTask: WeShopPersonalCenterView.reload(view).
 */
public final class PersonalCenterReloadTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterReloadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.reload(view);
    }

}
