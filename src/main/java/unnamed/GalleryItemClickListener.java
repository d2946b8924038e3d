/*
 * Click handler for gallery entries that runs the tapped item's action through ActionLauncher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2973380.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private CListGalleryView gallery;
	
	public GalleryItemClickListener(CListGalleryView galleryView) {
		gallery = galleryView;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
        // Taps at positions outside the item list, including any tap when the list is empty, are
        // ignored.
        if ((CListGalleryView.getItems(gallery).size() > 0) && (CListGalleryView.getItems(gallery).size() > position))
        {
            ContentItem item = (ContentItem) CListGalleryView.getItems(gallery).get(position);
            // An item with a null or empty action list does nothing.
            if ((item.actions == null) || (item.actions.size() <= 0))
                return;
            // The first action is the fallback; e.g. for actions A, B (default), C the loop picks
            // B, and with none flagged A is launched.
            ActionItem actionitem = (ActionItem) item.actions.get(0);
            // an action flagged as default takes precedence over the first one
            for (int index = 0; index < item.actions.size(); index++)
            {
                if (((ActionItem) item.actions.get(index)).isDefault)
                {
                    actionitem = (ActionItem) item.actions.get(index);
                    break;
                }
            }
            if (actionitem != null)
                ActionLauncher.launch(CListGalleryView.getActivity(gallery), actionitem, null);
            return;
        }
	}
}
