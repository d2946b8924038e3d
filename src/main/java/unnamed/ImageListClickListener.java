/*
 * Tap handler for a row tile in a CListGridView: it selects load mode 1, points the request at the
 * tapped row's id and sets the reset flag before starting the load thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListGridView;

final class ImageListClickListener implements android.view.View.OnClickListener
{
    private ImageListGridAdapter adapter;
    private ContentRow item;

    ImageListClickListener(ImageListGridAdapter imagelistgridadapter, ContentRow contentrow)
    {
        adapter = imagelistgridadapter;
        item = contentrow;
    }

    public final void onClick(View view)
    {
        CListGridView.setLoadMode(adapter.owner,1);
        CListGridView.getRequest( adapter.owner).contentId = item.id;
        // With reset set, GridListUpdateTask clears the current items and rows, so the tapped
        // content replaces the grid instead of being appended.
        CListGridView.setReset( adapter.owner,true);
        CListGridView.getLoadingDialog( adapter.owner).show();
        (new Thread(CListGridView.getLoadRunnable(adapter.owner))).start();
    }
}
