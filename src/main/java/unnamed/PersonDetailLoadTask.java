package unnamed;

import cn.zhui.client2973380.view.PersonDetailPageView;

/**
 * Fetches the person detail off the UI thread; it does nothing while a load is running.
 */
public final class PersonDetailLoadTask implements Runnable {
    public PersonDetailLoadTask(PersonDetailPageView personDetailPageView) {
        this.view = personDetailPageView;
    }

    final PersonDetailPageView view;

    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(view)) {
            // Set before the fetch so that a second run returns at once.
            PersonDetailPageView.setLoading(view, true);
            ApiHelper.logDebug("AppDebug", "StartLoadingHtml");

            try {
                // The request supplies the URL, id and session key; the other arguments are fixed
                // for this page.
                PersonDetailPageView.setDetailResult(view,
                        ApiHelper.fetchPersonDetail(
                                PersonDetailPageView.getHost(view),
                                PersonDetailPageView.getRequest(view).url,
                                PersonDetailPageView.getRequest(view).id,
                                "", PersonDetailPageView.getRequest(view).sessionKey,
                                1,
                                0,
                                "",
                                "",
                                200,
                                PersonDetailPageView.getRequest(view),
                                true
                        ));

                ApiHelper.logDebug("AppDebug", "EndLoadingHtml");

                // A failed response's action group is posted to the UI thread to be shown.
                if (!PersonDetailPageView.getDetailResult(view).response.success) {
                    ActionGroup group = PersonDetailPageView.getDetailResult(view).response;

                    PersonDetailPageView.getHandler(view)
                            .post(new PersonDetailLoadResultTask(this, group));
                }
                else {
                    // Only a successful response binds the header, clears loading and closes the
                    // dialog.
                    PersonDetailPageView.bindHeader(view,
                            PersonDetailPageView.getHost(view),
                            PersonDetailPageView.getDetailResult(view).detail.name);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getLoadingDialog(view).dismiss();
                }
            }
            catch (Exception error) {
                // Any exception, including a null result or detail, clears loading so Retry can
                // run, and posts the error dialog.
                error.printStackTrace();

                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getLoadingDialog(view).dismiss();
                PersonDetailPageView.getHandler(view)
                        .post(new PersonDetailErrorTask(this, error));
            }
        }
    }
}
