/*
 * Launches a content list entry's action and, for some action kinds, removes that entry from the
 * list afterward.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListView;

final class ContentListItemClickListener
        implements View.OnClickListener {
    private ContentItem entry;
    private ContentListAdapter adapter;
    private ActionItem item;

    ContentListItemClickListener(ContentListAdapter adapter, ActionItem item, ContentItem entry) {
        this.adapter = adapter;
        this.item = item;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item, null);
        // The entry is removed when type is 402, or when openMode is 1 and contentType is 4; type
        // 7 with openMode 1 and contentType 4 is removed.
        if ((item.type == 402) || ((item.openMode == 1) && (item.contentType == 4))) {
            CListView.getItems(adapter.listView).remove(entry);
            // A new adapter over the same, now shorter, list is set so the list redraws without
            // the removed entry.
            CListView.getListView(adapter.listView).setAdapter(new ContentListAdapter(adapter.listView, adapter.activity, CListView.getDataSource(adapter.listView), CListView.getItems(adapter.listView)));
        }
    }
}
