/*
 * Follows the gallery selection: it makes the activity's touch layout touchable only at the first
 * picture and keeps the index text current.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2973380.AlbumActivity;

final class AlbumItemSelectedListener
    implements AdapterView.OnItemSelectedListener
{
	private AlbumLayout owner;
    

    /**
     * The activity argument is not stored; the activity is reached later through the layout's
     * albumActivity field.
     */
    AlbumItemSelectedListener(AlbumLayout albumLayout, AlbumActivity activity)
    {
        owner = albumLayout;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int i, long id)
    {
        // Touch handling of the layout is only enabled on the first picture
        if(i == 0)
        	owner.albumActivity.touchLayout.setTouchable(true);
        else
        	owner.albumActivity.touchLayout.setTouchable(false);
        // Positions are zero-based, so with five pictures, selecting position 2 shows 3/5.
        AlbumActivity.getIndexView(owner.albumActivity).setText((new StringBuilder(String.valueOf(i + 1))).append("/").append(AlbumActivity.getPicList(owner.albumActivity).length).toString());
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
