/*
 * Adapts a ModulePageView to RefreshCallback: each onRefresh call hands the page to
 * ModulePageView.refresh.
 */
package unnamed;

import cn.zhui.client2973380.view.ModulePageView;

public final class ModulePageRefreshCallback implements RefreshCallback {
    public ModulePageRefreshCallback(ModulePageView modulePageView) {
        this.modulePageView = modulePageView;
    }

    private ModulePageView modulePageView;

    @Override
    public final void onRefresh() {
        ModulePageView.refresh(modulePageView);
    }
}
