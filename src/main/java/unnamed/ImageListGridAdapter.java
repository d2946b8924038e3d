/*
 * Adapter for a CListGridView showing one square MyGridImageView per ContentRow, with the image
 * centred and not scaled. Every bind, for a new or a recycled tile, requests the row image at
 * item-size width with 0 for height. It also attaches an ImageListClickListener, which reloads the
 * view for that row's id. GridListUpdateTask builds this adapter for the first page and repoints
 * its items for later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.component.MyGridImageView;
import cn.zhui.client2973380.view.CListGridView;

import java.util.ArrayList;

public final class ImageListGridAdapter extends BaseAdapter
{
    /**
     * Package-visible so ImageListClickListener can reach the view.
     */
    final CListGridView owner;	
    /**
     * Package-visible so GridListUpdateTask can repoint it before notifyDataSetChanged.
     */
    ArrayList items;
    private BaseActivity activity;

    ImageListGridAdapter(CListGridView listgridview, BaseActivity baseactivity)
    {
    	super();
         owner = listgridview;  
         // The list is the view's own, so pages appended by GridListUpdateTask appear after a notify.
         items = CListGridView.getContentRows(listgridview);
        activity = baseactivity;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	Object obj = null;
        
        if (view == null){
        	ContentRow contentrow = (ContentRow)items.get(i);
        	// When a null row arrives with no recycled view, no view is built and null is
        	// returned.
        	if(contentrow==null) return null;
        		
        	
            obj = new MyGridImageView(activity,true);
            
            // Square tiles, e.g. an item size of 120 gives 120 by 120, without the extra 30 pixels
            // of height ImageGridAdapter adds.
            AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(CListGridView.getItemSize(owner), CListGridView.getItemSize(owner));
            ((MyGridImageView) (obj)).setLayoutParams(layoutparams);
            ((MyGridImageView) (obj)).setAdjustViewBounds(false);
            ((MyGridImageView) (obj)).setScaleType(ImageView.ScaleType.CENTER);
        } else{
            obj = (MyGridImageView) view;
        }
        // Read again because the lookup above runs only for new views.
        ContentRow contentrow = (ContentRow)items.get(i);
        String s = ApiHelper.buildImageUrl(activity, contentrow.imageUrl, CListGridView.getItemSize(owner), 0);
        activity.imageLoader.loadImage(activity, s, ((MyGridImageView) (obj)), activity.defaultImage, CListGridView.getItemSize(owner),0,null,0);
        ((View) (obj)).setClickable(true);
        ((View) (obj)).setOnClickListener(new ImageListClickListener(this, contentrow));
        return ((View) (obj)) ;
    }
}
