/*
 * Gallery adapter that turns an array of picture paths into image views sized by the
 * AlbumActivity. For a non-empty path it reuses or inflates an item view and sets its size. It
 * then builds a URL through ApiHelper and hands loading to the activity's imageLoader with the
 * placeholder. An empty path gets a new view that shows only the placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2973380.AlbumActivity;
import unnamed.R;

public final class AlbumImageAdapter extends BaseAdapter
{

    /**
     * Holds the image view of the item built last; it is shared across getView calls, so it is
     * only meaningful right after one.
     */
    private ImageView imageView;
    private LayoutInflater inflater;
    private Context context;
    private AlbumActivity activity;
    private String paths[];
    
    public AlbumImageAdapter(AlbumActivity albumActivity, Context context, String pictures[])
    {
       super();
    
       activity = albumActivity;
       this.context = context;
       paths = pictures;
       inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
       return paths.length;
    }

    @Override
    public final Object getItem(int i)
    {
       return paths[i];
    }

    @Override
    public final long getItemId(int i)
    {
       // Every item reports id 0, so ids cannot tell items apart.
       return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent)
    {
    	String path = paths[i];
    	// For an empty path nothing is loaded: a view of its own shows the placeholder.
    	if(!path.equals(""))
    	{
    	    // A recycled view carries its ImageView in its tag, which saves the lookup; a view
    	    // without a tag is inflated anew.
    	    if(view != null && view.getTag() != null) {
			    imageView = (ImageView)view.getTag();
    	    }else{
    	        view = inflater.inflate(R.layout.attachedimagecontent, null);
    	        imageView = (ImageView)view.findViewById(R.id.attchedImage);
    	        view.setTag(imageView);
            }
            // The view gets the activity's width and height, the same numbers passed into the URL
            // and to the loader.
            imageView.getLayoutParams().width = activity.imageWidth;
            imageView.getLayoutParams().height = activity.imageHeight;
            String url = ApiHelper.buildImageUrl(context, path, activity.imageWidth, activity.imageHeight); 
            activity.imageLoader.loadImage(context, url, imageView, activity.placeholderImage, activity.imageWidth, activity.imageHeight, null, 0);
    	}
    	else
    	{
    	    // This view is never tagged, so if it comes back recycled for a real path, the tag
    	    // check fails and a new view is inflated.
    	    view = inflater.inflate(R.layout.attachedimagecontent, null);
    	    ((ImageView)view.findViewById(R.id.attchedImage)).setImageBitmap(activity.placeholderImage);
    	}
    	return view	;
    }
}
