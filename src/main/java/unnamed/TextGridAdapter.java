/*
 * Adapter listing ActionItems as label cells in a CListGridImgTxtView. Each inflated
 * list_item_label view keeps a TextGridHolder in its tag, so a recycled view skips the
 * findViewById lookups. The label colour marks the view's selected position and the icon follows
 * iconType. Tapping the label goes through TextItemClickListener, which selects the item on the
 * view and calls its refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TextGridAdapter extends BaseAdapter
{
    /**
     * Package-visible so TextItemClickListener can reach the view.
     */
    final CListGridImgTxtView owner;
    private ArrayList items;
    private LayoutInflater inflater;
    
    public TextGridAdapter(CListGridImgTxtView view, ArrayList arraylist)
    {        
        super();
        owner = view;
        items = arraylist;
        // "layout_inflater" is the service name held by Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)CListGridImgTxtView.getActivity(view).getSystemService("layout_inflater");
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
        ActionItem actionitem = (ActionItem)items.get(i);
        // A null item returns the recycled view unchanged, which is null when none was passed in.
        if (actionitem != null) {
            TextGridHolder textgridHolder;
            // A recycled view with no tag is rebuilt instead of cast, so only views this adapter
            // tagged are reused.
            if (view == null || view.getTag() == null)
            {
                textgridHolder = new TextGridHolder(this);
                // Inflated with no parent, so the layout params on the XML root are not applied.
                view = inflater.inflate(R.layout.list_item_label, null);
                textgridHolder.label = (TextView)view.findViewById(R.id.option_text);
                textgridHolder.icon = (ImageView)view.findViewById(R.id.list_item_label_icon);
                view.setTag(textgridHolder);
            } else
            {
                textgridHolder = (TextGridHolder)view.getTag();
            }
            // Both colours are set on every bind so a recycled cell drops an old highlight; e.g.
            // with position 2 selected only the cell at 2 gets the selected colour.
            if (CListGridImgTxtView.getSelectedPosition(owner) == i)
            {
                textgridHolder.label.setTextColor(owner.getResources().getColor(R.color.list_label_selected));
            } else
            {
                textgridHolder.label.setTextColor(owner.getResources().getColor(R.color.list_label));
            }
            // Only icon types 10 and 11 set an image. Any other type shows none, also on a
            // recycled view.
            if (actionitem.iconType == 10)
            {
                textgridHolder.icon.setImageResource(R.drawable.list_icon_10);
            } else
            if (actionitem.iconType == 11)
            {
                textgridHolder.icon.setImageResource(R.drawable.list_icon_11);
            } else
            {
                textgridHolder.icon.setImageDrawable(null);
            }
            textgridHolder.label.setText(actionitem.name);
            // The listener sits on the label, not the whole cell, and is replaced on every bind so
            // it names the item now shown.
            textgridHolder.label.setOnClickListener(new TextItemClickListener(this,actionitem));
        }
        return view;
    }
}
