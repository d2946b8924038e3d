/*
 * List adapter for the option menu screen, built from OptionItem entries. getView reuses a row
 * when its tag is set, fills in the item text, and looks up an icon by drawable name. It attaches
 * a click listener chosen by the item's type and a touch listener that carries the row position.
 * Item ids are the item types rather than positions. Every bind of a non-null item also sets the
 * background of the activity's list view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.R;

import java.util.ArrayList;

public final class OptionAdapter extends BaseAdapter
{
  final OptionListActivity activity;
  /**
   * The empty initial list is replaced by the constructor's argument.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;

  public OptionAdapter(OptionListActivity optionListActivity, Context context, ArrayList itemList)
  {
    activity = optionListActivity;
    items = itemList;
    inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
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
    // The id is the item's type code, so it identifies the row's action rather than its place in
    // the list.
    return ((OptionItem)items.get(position)).type;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    OptionItem item = (OptionItem)items.get(position);
    if (item != null)
    {
      OptionViewHolder holder;
      // Any non-null tag is cast to OptionViewHolder, so every view passed back here must have
      // been created by this adapter.
      if ((view != null) && (view.getTag() != null))
      {
        holder = (OptionViewHolder)view.getTag();
      }
      else
      {
        holder = new OptionViewHolder(this);
        view = inflater.inflate(R.layout.option_item, null);
        holder.label = ((TextView)view.findViewById(R.id.option_text));
        holder.icon = ((ImageView)view.findViewById(R.id.option_icon));
        view.setTag(holder);
      }
      holder.label.setText(item.text);
      if (activity.altIcons)
      {
        // with the alternative icon set, rows after the first skip one icon index
        switch (position)
        {
        case 0:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + position));
          break;
        case 1:
          // Worked example: position 1 loads icon_menu2 and position 5 loads icon_menu6, so this
          // branch never uses icon_menu1. Positions above 5 keep whatever icon the view already
          // had.
          holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        case 2:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        case 3:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        case 4:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        case 5:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        default:
          break;
        }
      }
      else
      {
        // Without the alternative set, the name is icon_menu followed by the position, for example
        // icon_menu3 for row 3.
        holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + position));
      }
      // Types 1 to 7 each get their own listener. Any other type keeps whatever click listener a
      // reused view already had.
      switch (item.type)
      {
      case 1:
        view.setOnClickListener(new OptionBackHomeClickListener(this));
        break;
      case 2:
        view.setOnClickListener(new LocalSettingsClickListener(this));
        break;
      case 3:
        view.setOnClickListener(new UpdateClickListener(this));
        break;
      case 4:
        view.setOnClickListener(new OptionUserInfoClickListener(this));
        break;
      case 5:
        view.setOnClickListener(new OptionManageAccountClickListener(this));
        break;
      case 6:
        view.setOnClickListener(new OptionAboutClickListener(this));
        break;
      case 7:
        view.setOnClickListener(new OptionLogoutClickListener(this));
        break;
      default:
        break;
      }
      // The touch listener is rebuilt on every bind so it carries this row's current position.
      view.setOnTouchListener(new OptionTouchListener(this, position));
      activity.listView.setBackgroundResource(R.drawable.option_list_bg);
    }
    return view;
  }
}
