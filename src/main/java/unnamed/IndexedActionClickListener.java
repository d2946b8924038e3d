/*
 * On a click, launches a new action whose type is the index given at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class IndexedActionClickListener implements android.view.View.OnClickListener {

    public IndexedActionClickListener(WeShopUserInfoView weshopuserinfoview, int i) {
        mView = weshopuserinfoview;
        mIndex = i;
    }

    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = mIndex;
        // The type is recorded before launching, so UserInfoResultHandler can later pick a refresh
        // for 232 or a user info refetch for 200009.
        WeShopUserInfoView.setLastActionType(mView, mIndex);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(mView), actionItem, null);
    }

    private int mIndex;
    private WeShopUserInfoView mView;
}
