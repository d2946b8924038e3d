/*
 * Adapts the view to ReloadCallback: each onReload calls PersonDetailPageView.reloadDetail with
 * the view and its host activity.
 */
package unnamed;

import cn.zhui.client2973380.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements ReloadCallback {
    public PersonDetailReloadCallback(PersonDetailPageView personDetailPageView) {
        this.view = personDetailPageView;
    }

    private PersonDetailPageView view;

    @Override
    public final void onReload() {
        PersonDetailPageView.reloadDetail(view, PersonDetailPageView.getHost(view));
    }
}
