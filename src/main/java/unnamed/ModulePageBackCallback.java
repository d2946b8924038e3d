/*
 * Adapts a ModulePageView to ReloadCallback: each onReload call sends the page back through
 * ModulePageView.goBack.
 */
package unnamed;

import cn.zhui.client2973380.view.ModulePageView;

public final class ModulePageBackCallback implements ReloadCallback {
    public ModulePageBackCallback(ModulePageView modulePageView) {
        this.modulePageView = modulePageView;
    }

    private ModulePageView modulePageView;

    @Override
    public final void onReload() {
        ModulePageView.goBack(modulePageView);
    }
}
