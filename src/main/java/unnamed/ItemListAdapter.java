/*
 * Adapter for a list of ActionItem labels shown inside a CListView. Each row shows the item's
 * name, takes the selected color when its position matches the list's selected position, and shows
 * one of two icons by icon type. Tapping a row's text goes to ContentListActionClickListener,
 * which changes the selection and refreshes the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListView;

import java.util.ArrayList;

public final class ItemListAdapter
  extends BaseAdapter
{
  /**
   * Package-visible so ContentListActionClickListener can pass it to CListView.refresh.
   */
  BaseActivity activity;
  /**
   * Package-visible so the click listener can set the selection on this list view.
   */
  final CListView listView;
  private LayoutInflater inflater;
  /**
   * The caller's list, used as is and cast to ActionItem per row in getView.
   */
  private ArrayList items;
  
  public ItemListAdapter(CListView listView, BaseActivity activity, ArrayList items)
  {
    super();
    this.listView = listView;
    this.activity = activity;
    this.items = items;
    inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }
  
  @Override
  public final int getCount()
  {
    return items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The id is simply the position, so ids shift whenever items are removed or inserted.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    // For a null entry, no binding is done and convertView is returned unchanged.
    ActionItem item = (ActionItem)items.get(position);
    if (item != null)
    {
      ItemViewHolder holder;
      if (view == null)
      {
          holder = new ItemViewHolder(this);
          view = inflater.inflate(R.layout.list_item_label, null);
          holder.text = ((TextView)view.findViewById(R.id.option_text));              
          holder.icon = ((ImageView)view.findViewById(R.id.list_item_label_icon));        
          view.setTag(holder);
      }
      else
      {
        Object tag = view.getTag();
        // A recycled view without a holder tag is not reused; a fresh row is inflated instead.
        if (tag == null)
        {
          holder = new ItemViewHolder(this);
          view = inflater.inflate(R.layout.list_item_label, null);
          holder.text = ((TextView)view.findViewById(R.id.option_text));
          holder.icon = ((ImageView)view.findViewById(R.id.list_item_label_icon));
          view.setTag(holder);
        }
        else
        {
          holder = (ItemViewHolder)view.getTag();
        }
      }
      // With selected position 2, only row 2 gets list_label_selected. Every other row is reset to
      // list_label, which recycled rows need.
      if (CListView.getSelectedPosition(listView) == position) {
        holder.text.setTextColor(listView.getResources().getColor(R.color.list_label_selected));
      } else {
        holder.text.setTextColor(listView.getResources().getColor(R.color.list_label));
      }
      // Only icon types 10 and 11 set an image here; any other type clears the image a recycled
      // view may still have.
      if (item.iconType == 10) {
        holder.icon.setImageResource(R.drawable.list_icon_10);
      } else if (item.iconType == 11) {
        holder.icon.setImageResource(R.drawable.list_icon_11);
      } else {
        holder.icon.setImageDrawable(null);
      }
      holder.text.setText(item.name);
      // A new listener is set on each bind so it holds this row's item, not the item a recycled
      // view showed before.
      holder.text.setOnClickListener(new ContentListActionClickListener(this, item));
    }
    return view;
  }
}
