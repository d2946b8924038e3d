/*
 * Tap handler for an image tile. It switches the owning CListGridImgTxtView to load mode 1, sets
 * the request's content id to the tapped row, marks the view loading and shows the loading dialog.
 * The request is changed before the load thread starts, so that load uses the new id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListGridImgTxtView;

final class ImageItemClickListener implements View.OnClickListener
{
	private ImageGridAdapter adapter;
    private ContentRow item;

    ImageItemClickListener(ImageGridAdapter imagegridadapter, ContentRow contentrow)
    {
        adapter = imagegridadapter;
        item = contentrow;
    }

    public final void onClick(View view)
    {
        CListGridImgTxtView.setLoadMode(adapter.owner,1);
        CListGridImgTxtView.getRequest(adapter.owner).contentId = item.id;
        CListGridImgTxtView.setLoading( adapter.owner,true);
        CListGridImgTxtView.getLoadingDialog( adapter.owner).show();
        (new Thread(CListGridImgTxtView.getLoadRunnable(adapter.owner))).start();
    }
};
