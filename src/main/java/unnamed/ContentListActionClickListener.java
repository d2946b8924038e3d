/*
 * Marks the tapped row's item as the list view's selection and then refreshes the list; the
 * refresh has to follow so getView repaints the selection color.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListView;

final class ContentListActionClickListener
        implements View.OnClickListener {
    private ItemListAdapter adapter;
    private ActionItem item;

    ContentListActionClickListener(ItemListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CListView.setSelectedItem(adapter.listView, item);
        CListView.refresh(adapter.listView, adapter.activity);
    }
}
