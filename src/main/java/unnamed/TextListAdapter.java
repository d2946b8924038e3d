/*
 * Adapter listing ActionItems as label cells for a CListGridView. Each inflated list_item_label
 * view keeps a TextListHolder in its tag, so a recycled view skips the findViewById lookups. The
 * label colour marks the view's selected position, and tapping the label hands the item to a
 * GridItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListGridView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter
{
    final CListGridView owner;
    private ArrayList items;
    private LayoutInflater inflater;

    public TextListAdapter(CListGridView listgridview, ArrayList arraylist)
    {
    	 super();
         owner = listgridview;
         items = arraylist;
        // The service name is the one held by Context.LAYOUT_INFLATER_SERVICE; the inflater comes
        // from the view's activity, not from a constructor argument.
        inflater = (LayoutInflater)CListGridView.getActivity(listgridview).getSystemService("layout_inflater");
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
        // A null item falls through and returns the recycled view unchanged, or null when there
        // was none.
        if (actionitem != null) {
        	TextListHolder textlistholder ;
            // A view with no tag is rebuilt rather than cast to a holder.
            if (view == null || view.getTag() == null){
                textlistholder = new TextListHolder(this);
                // Inflating with no parent drops the layout params on the XML root.
                view = inflater.inflate(R.layout.list_item_label, null);
                textlistholder.label = (TextView)view.findViewById(R.id.option_text);
                textlistholder.icon = (ImageView)view.findViewById(R.id.list_item_label_icon);
                view.setTag(textlistholder);
            } else
            {
                textlistholder = (TextListHolder)view.getTag();
            }
            // Both branches set a colour, so a recycled cell does not keep an old highlight.
            if (CListGridView.getSelectedPosition(owner)== i){
                textlistholder.label.setTextColor(owner.getResources().getColor(R.color.list_label_selected));
            } else
            {
                textlistholder.label.setTextColor(owner.getResources().getColor(R.color.list_label));
            }
            // Icon types other than 10 and 11 show no icon, also on a recycled view.
            if (actionitem.iconType == 10){
                textlistholder.icon.setImageResource(R.drawable.list_icon_10);
            } else if(actionitem.iconType == 11){
                textlistholder.icon.setImageResource(R.drawable.list_icon_11);
            } else {
                textlistholder.icon.setImageDrawable(null);
            }
            textlistholder.label.setText(actionitem.name);
            // Set on the label on every bind, so the listener always names the item now shown.
            textlistholder.label.setOnClickListener(new GridItemClickListener(this, actionitem));
            return view;
        }
		return view;
    }

}
