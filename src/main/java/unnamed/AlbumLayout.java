/*
 * Builds the album screen. It inflates the layout into itself and reads the picture paths from the
 * activity's intent extra piclist. It then wires the gallery, index text, adapter and selection
 * listener into the activity through AlbumActivity's static setters.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.AlbumActivity;
import unnamed.R;

public final class AlbumLayout extends RelativeLayout
{

	final AlbumActivity albumActivity;
    
    public AlbumLayout(AlbumActivity activity, Context context)
    {
        super(context);
        
        albumActivity = activity;
        inflate(context, R.layout.attachedimage, this);
        AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.attchedImageGallery));
        AlbumActivity.setIndexView(activity, (TextView)findViewById(R.id.attchedImageIndex));
        // Shows 1/N before any selection event arrives, where N is the number of paths;
        // AlbumItemSelectedListener updates it afterwards.
        AlbumActivity.getIndexView(activity).setText((new StringBuilder("1/")).append(AlbumActivity.getPicList(activity).length).toString());
        AlbumActivity.setImageAdapter(activity, new AlbumImageAdapter(activity, activity, AlbumActivity.getPicList(activity)));
        // A spacing of -1 makes neighbouring gallery items overlap by one pixel, so no gap shows
        // between pictures.
        AlbumActivity.getGallery(activity).setSpacing(-1);
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getImageAdapter(activity));
        // The listener gets this layout so that it can reach the activity through albumActivity.
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, activity));
        activity.initTopBar(null, null);
    }
}
