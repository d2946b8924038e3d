/*
 * Tapping the splash icon opens the first item of the load task's list, removes the pending splash
 * runnable from main's handler and hides the splash at once. With an empty list the tap does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.main;

/**
 * 图标的点击事件
 */
final class SplashIconClickListener implements View.OnClickListener {
    /**
     * 载入类
     */
    private SplashIconLoadTask task;

    /**
     * 本类点击事件必须绑定的对象
     * @param task 载入类
     */
    SplashIconClickListener(SplashIconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        if (task.items.size() > 0) {
            ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
            main.getHandler().removeCallbacks(main.getSplashRunnable(task.activity));
            main.getSplashView(task.activity).setVisibility(View.GONE);
        }
    }
}
