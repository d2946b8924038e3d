/*
 * List adapter for the image viewer's action row. Each position holds an ActionItem. getView
 * reuses a row view only when its tag is an ImageViewHolder; otherwise it inflates
 * image_viewer_action and keeps the image and title views in a new holder. Type 100 shows the home
 * icon and returns to the main activity when clicked. Type 105 shows the more icon and starts
 * loading further images. Any other type leaves the row's previous icon, label and listener in
 * place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.ImageViewerActivity;
import cn.zhui.client2973380.R;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  /**
   * MainActivityClickListener uses this context to start the main activity.
   */
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ImageAdapter(ImageViewerActivity viewerActivity, Context adapterContext, ArrayList itemList)
  {
    activity = viewerActivity;
    context = adapterContext;
    items = itemList;
    // layout_inflater is the value of Context.LAYOUT_INFLATER_SERVICE.
    inflater = ((LayoutInflater)adapterContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return items.size();
  }

  public final Object getItem(int position)
  {
    return items.get(position);
  }

  public final long getItemId(int position)
  {
    // Ids are plain positions, so an id does not follow its item when the list changes.
    return position;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    ImageViewHolder holder;
    if ((view != null) && (view.getTag() != null) && (view.getTag() instanceof ImageViewHolder))
    {
      holder = (ImageViewHolder)view.getTag();
    }
    else
    {
      holder = new ImageViewHolder(this);
      view = inflater.inflate(R.layout.image_viewer_action, null);
      holder.image = ((ImageView)view.findViewById(R.id.viewer_action_image));
      holder.label = ((TextView)view.findViewById(R.id.title));
      view.setTag(holder);
    }
    // A new listener object is set on every bind, replacing the one left on a reused view.
    switch (((ActionItem)items.get(position)).type)
    {
    case 100:
      holder.image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.viewer_home));
      holder.label.setText(activity.getResources().getString(R.string.viewer_home));
      view.setOnClickListener(new MainActivityClickListener(this));
      break;
    case 105:
      holder.image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.viewer_more));
      holder.label.setText(activity.getResources().getString(R.string.viewer_more));
      view.setOnClickListener(new ImageLoadClickListener(this));
      break;
    default:
      break;
    }
    return view;
  }
}
