/*
 * Opens a group's first item. With several items, it wraps them in a new ItemGroup that shares the
 * same list and passes it as an InnerItem. With one item, it launches that item alone, and an
 * empty group opens nothing.
 */
package unnamed;

import cn.zhui.client2973380.main;

public final class OpenItemRunnable implements Runnable {
    private main activity;
    private ItemGroup group;
    
    public OpenItemRunnable(main activity, ItemGroup group) {
        this.activity = activity;
        this.group = group;
    }
    
    @Override
    public final void run() {
        if (group.items.size() > 1) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.items = group.items;
            InnerItem si = new InnerItem(true, itemGroup, null);
            ActionLauncher.launch(activity, (ActionItem) group.items.get(0), si);
        } else if (group.items.size() == 1) {
            ActionLauncher.launch(activity, (ActionItem) group.items.get(0), null);
        }
    }
}
