/*
 * Reloads the personal center page after a launched screen returns. For request code 60234, and
 * only while the view's waiting-login flag is set, it clears the flag and runs PageLoadTask on a
 * new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

public final class LoginResultListener implements ActivityResultCallback {
    final WeShopPersonalCenterView view;

    public LoginResultListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // reload the page once the launched screen returns
        if (requestCode == 60234 && WeShopPersonalCenterView.isWaitingLogin(this.view)) {
            WeShopPersonalCenterView.setWaitingLogin(this.view, false);
            new Thread(new PageLoadTask(this)).start();
        }
    }
}
