/*
 * Loads a module page's data on a background thread. It marks the page as loading, fetches
 * PageData through ApiHelper.loadPage with the page's URL and params, and stores it on the view. A
 * successful result shows the content and closes the loading dialog. An unsuccessful one is passed
 * to ModulePageLoadResultTask on the handler. An exception clears loading, closes the dialog and
 * posts ModulePageErrorTask.
 */
package unnamed;

import cn.zhui.client2973380.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
    public ModulePageLoadTask(ModulePageView modulePageView) {
        this.modulePageView = modulePageView;
    }

    final ModulePageView modulePageView;

    @Override
    public final void run() {
        try
        {
            // A run that starts while the flag is set does nothing, so a second reload during a
            // load is dropped.
            if (!ModulePageView.isLoading(modulePageView))
            {
                ModulePageView.setLoading(modulePageView, true);
                ModulePageView.setPageData(
                        modulePageView,
                        ApiHelper.loadPage(
                            ModulePageView.getContext(modulePageView),
                            ModulePageView.getUrl(modulePageView),
                            ModulePageView.getParams(modulePageView)
                        )
                );

                if (ModulePageView.getPageData(modulePageView).result.success)
                {
                    ModulePageView.showContent(modulePageView);
                    ModulePageView.getLoadingDialog(modulePageView).dismiss();
                }
                else
                {
                    ActionGroup actionGroup = ModulePageView.getPageData(modulePageView).result;

                    ModulePageView.getHandler(modulePageView)
                            .post(new ModulePageLoadResultTask(this, actionGroup));
                }
            }
        }
        catch (Exception error)
        {
            error.printStackTrace();

            ModulePageView.setLoading(modulePageView, false);

            ModulePageView.getLoadingDialog(modulePageView).dismiss();
            ModulePageView.getHandler(modulePageView)
                    .post(new ModulePageErrorTask(this, error));
        }
    }
}
