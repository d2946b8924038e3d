/*
 * Adapter for the image part of a CListGridImgTxtView, showing one MyGridImageView per ContentRow
 * from the view's row list. Tiles are item size wide and item size plus 30 tall, with the image
 * centred and not scaled. The image is requested at item-size width with 0 passed for height.
 * Tapping a tile gives the row's id to the owning view and starts a load through
 * ImageItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.component.MyGridImageView;
import cn.zhui.client2973380.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageGridAdapter
extends BaseAdapter
{
    /**
     * Package-visible so ImageItemClickListener can reach the owning view.
     */
    final CListGridImgTxtView owner;

    ArrayList items;
    private BaseActivity activity;

    public ImageGridAdapter(CListGridImgTxtView owner, BaseActivity baseactivity)
    {
        super();
        this.owner = owner;
        items = CListGridImgTxtView.getItems(owner);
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
            
            // e.g. an item size of 120 gives a tile 120 wide and 150 tall.
            AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(CListGridImgTxtView.getItemSize(owner), CListGridImgTxtView.getItemSize(owner) + 30);
            ((MyGridImageView) (obj)).setLayoutParams(layoutparams);
            ((MyGridImageView) (obj)).setAdjustViewBounds(false);
            ((MyGridImageView) (obj)).setScaleType(ImageView.ScaleType.CENTER);
            
        } else {
            obj = (MyGridImageView)view;
        }
        // Looked up again because the lookup above runs only when a new view is built.
        ContentRow contentrow = (ContentRow)items.get(i);
        String s = ApiHelper.buildImageUrl(activity, contentrow.imageUrl, CListGridImgTxtView.getItemSize(owner), 0);
        activity.imageLoader.loadImage(activity, s, ((MyGridImageView) (obj)), activity.defaultImage, CListGridImgTxtView.getItemSize(owner),0,null,0);
        ((View) (obj)).setClickable(true);
        ((View) (obj)).setOnClickListener(new ImageItemClickListener(this, contentrow));
        return ((View) (obj));
    }
}
