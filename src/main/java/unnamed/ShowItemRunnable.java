/*
 * Launches one ActionItem from main through ActionLauncher, passing no InnerItem.
 */
package unnamed;

import cn.zhui.client2973380.main;

public final class ShowItemRunnable implements Runnable {
    private ActionItem item;
    private main activity;

    /**
     * 本方法执行必须的参数
     * @param activity 环境实例
     * @param item 被点击的支线实例
     */
    public ShowItemRunnable(main activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        ActionLauncher.launch(activity, item, null);
    }
}
