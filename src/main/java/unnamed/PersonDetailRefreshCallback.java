/*
 * Adapts the view to RefreshCallback: each onRefresh asks the host activity to refresh using the
 * detail result last stored on the view.
 */
package unnamed;

import cn.zhui.client2973380.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements RefreshCallback {
    public PersonDetailRefreshCallback(PersonDetailPageView personDetailPageView) {
        this.view = personDetailPageView;
    }

    private PersonDetailPageView view;

    @Override
    public final void onRefresh() {
        PersonDetailPageView.getHost(view).refresh(PersonDetailPageView.getDetailResult(view));
    }
}
