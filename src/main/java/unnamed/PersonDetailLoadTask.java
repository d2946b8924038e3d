/*
 * Loads person details on a background thread. It sets the loading flag, fetches the detail
 * through ApiHelper.fetchPersonDetail using the view's request, and stores the result on the view.
 * A successful response binds the header with the person's name. An unsuccessful one posts
 * PersonDetailLoadResultTask, and an exception posts PersonDetailErrorTask to the handler.
 */
package unnamed;

import cn.zhui.client2973380.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    public PersonDetailLoadTask(PersonDetailPageView personDetailPageView) {
        this.view = personDetailPageView;
    }

    final PersonDetailPageView view;

    @Override
    public final void run() {
        // The whole run is skipped while a load is in progress, so a retry started during a load
        // does nothing.
        if (!PersonDetailPageView.isLoading(view)) {
            PersonDetailPageView.setLoading(view, true);
            ApiHelper.log("AppDebug", "StartLoadingHtml");

            try {
                // The request supplies the item, its action and its parameters; the other
                // arguments are fixed for this page.
                PersonDetailPageView.setDetailResult(view,
                        ApiHelper.fetchPersonDetail(
                                PersonDetailPageView.getHost(view),
                                PersonDetailPageView.getRequest(view).zid,
                                PersonDetailPageView.getRequest(view).actionId,
                                "", PersonDetailPageView.getRequest(view).actionParam,
                                1,
                                0,
                                "",
                                "",
                                200,
                                PersonDetailPageView.getRequest(view),
                                true
                        ));

                ApiHelper.log("AppDebug", "EndLoadingHtml");

                // The success flag of the response decides the branch. On success, detail.person
                // must be non-null because its name is read for the header.
                if (!PersonDetailPageView.getDetailResult(view).response.success) {
                    ActionGroup group = PersonDetailPageView.getDetailResult(view).response;
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getLoadingDialog(view).dismiss();

                    PersonDetailPageView.getHandler(view)
                            .post(new PersonDetailLoadResultTask(this, group));
                }
                else {
                    // Only a successful response binds the header; both clear loading and close the
                    // dialog.
                    PersonDetailPageView.bindHeader(view,
                            PersonDetailPageView.getHost(view),
                            PersonDetailPageView.getDetailResult(view).detail.person.name);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getLoadingDialog(view).dismiss();
                }
            }
            catch (Exception error) {
                // An exception from the fetch or from reading the result, such as a null person,
                // ends here, so the flag and the dialog are still reset.
                error.printStackTrace();

                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getLoadingDialog(view).dismiss();
                PersonDetailPageView.getHandler(view)
                        .post(new PersonDetailErrorTask(this, error));
            }
        }
    }
}
