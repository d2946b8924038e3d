/*
 * Feeds a grid of square image tiles, one per ContentItem held by the owning CListGridView. The
 * view's item size sets both the tile's layout size and the requested image size. getView reuses a
 * recycled MyGridImageView or builds a new one, asks the activity's image loader to fill it, and
 * attaches a click listener carrying that item. GridListUpdateTask creates this adapter for the
 * first page and later swaps in the grown list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.component.MyGridImageView;
import cn.zhui.client2973380.view.CListGridView;

import java.util.ArrayList;

public final class ActionGridAdapter
extends BaseAdapter
{
    private CListGridView owner;

    /**
     * Package-visible so GridListUpdateTask can reassign it before notifyDataSetChanged; getCount
     * and getItem read it on every call.
     */
    ArrayList items;
    BaseActivity activity;

    ActionGridAdapter(CListGridView owner, BaseActivity baseactivity)
    {
        super();
        this.owner = owner;
        // The list is the view's own, so GridListUpdateTask can point this adapter at the grown list
        // and notify.
        items = CListGridView.getContentItems(owner);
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
        // Positions double as ids, so an id names a slot, not an item, once the list is cleared
        // and refilled.
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	Object obj = null;
        ContentItem contentitem =(ContentItem)items.get(i); 
        if (view == null){
               
            // When a null item arrives with no recycled view, no view is built and null is
            // returned.
            if (contentitem == null) return null;
            		            
            obj = new MyGridImageView(activity,true);
            
            AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(CListGridView.getItemSize(owner), CListGridView.getItemSize(owner));
            ((MyGridImageView) (obj)).setLayoutParams(layoutparams);
            ((MyGridImageView) (obj)).setAdjustViewBounds(false);
            
        } else {
        	
        	obj = (MyGridImageView)view;
        }         
        // The image is requested at item size by item size, e.g. a size of 150 asks for 150 by
        // 150, matching the tile's layout.
        String s = ApiHelper.buildImageUrl(activity, contentitem.imageUrl, CListGridView.getItemSize(owner), CListGridView.getItemSize(owner));  
        // Loading and the new click listener run for recycled tiles too, so a reused tile shows
        // and opens the item now at position i, not the one it held before.
        activity.imageLoader.loadImage(activity, s, ((MyGridImageView) (obj)), activity.defaultImage, CListGridView.getItemSize(owner),CListGridView.getItemSize(owner),null,0);
        ((View) (obj)).setClickable(true);
        ((View) (obj)).setOnClickListener(new ActionGridItemClickListener(this, contentitem));
        return ((View) (obj)) ;
    }

}
