/*
 * Tap handler for a text cell: it tells the owning CListGridImgTxtView to select the tapped
 * ActionItem, then calls its notifyItemsChanged. Selection comes first, so the refresh sees it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CListGridImgTxtView;

final class TextItemClickListener implements android.view.View.OnClickListener
{
    private TextGridAdapter adapter;
    private ActionItem item;

    TextItemClickListener(TextGridAdapter textgridadapter, ActionItem actionitem)
    {
        adapter = textgridadapter;
        item = actionitem;
    }

    public final void onClick(View view)
    {
        CListGridImgTxtView.selectItem( adapter.owner, item);
        CListGridImgTxtView.notifyItemsChanged(adapter.owner);
        
    }
};
