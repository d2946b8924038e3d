/*
 * Feeds an expandable list for a ShopCategoryPanel. Each group is a category, and its children are
 * shop items. Group and child rows are inflated only when no view is passed in, and their holders
 * are stored as view tags for reuse. Each child row gets a ShopItemClickListener bound to its
 * item, which hides the panel and reloads products. The host field is package-visible so that
 * listener can reach the panel and its home view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;

import java.util.ArrayList;

final class ShopExpandableAdapter extends BaseExpandableListAdapter
{
    public ShopExpandableAdapter(ShopCategoryPanel shopcategorypanel, BaseActivity baseactivity, ArrayList arraylist)
    {
        super();
        host = shopcategorypanel;
        // The fresh list is replaced at once by the caller's reference, so the adapter works on
        // the caller's list itself.
        groups = new ArrayList();
        groups = arraylist;
        activity = baseactivity;
        inflater = LayoutInflater.from(activity);
    }

    public final Object getChild(int i, int j)
    { 
        return ((CategoryGroup) groups.get(i)).children.get(j);
    }

    public final long getChildId(int i, int j)
    {
        // A child id is only its position within its group, so ids repeat across groups, and
        // hasStableIds returns false.
        return (long)j;
    }

    public final int getChildrenCount(int i)
    {
        return ((CategoryGroup) groups.get(i)).children.size();
    }

    public final View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup)
    {
        ShopItemViewHolder shopitemviewholder;
        // With no view passed in, a child row is inflated and its holder is stored as the tag;
        // otherwise the holder comes back from the tag.
        if(view == null)
        {
            shopitemviewholder = new ShopItemViewHolder(host);
            view = inflater.inflate(R.layout.shop_category_child, null);
            shopitemviewholder.text = (TextView)view.findViewById(R.id.title);
            view.setTag(shopitemviewholder);
        } else
        {
            shopitemviewholder = (ShopItemViewHolder)view.getTag();
        }
        ShopItem shopitem = (ShopItem)((CategoryGroup) groups.get(i)).children.get(j);
        // A null or empty name skips setText, leaving whatever text the row already shows.
        if(shopitem.name != null && !shopitem.name.equals(""))
            shopitemviewholder.text.setText(shopitem.name);
        // A new listener is attached on every bind, so a reused row points at the item it now
        // shows.
        view.setOnClickListener(new ShopItemClickListener(this, shopitem));
        return view;
    }

    public final Object getGroup(int i)
    {
        return groups.get(i);
    }

    public final int getGroupCount()
    {
        return groups.size();
    }

    public final long getGroupId(int i)
    {
        return (long)i;
    }

    public final View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
    {
        // Group rows are built and reused the same way as child rows, with a holder for the title
        // and the arrow.
        ShopGroupViewHolder shopgroupviewholder;
        CategoryGroup categorygroup;
        if(view == null)
        {
            shopgroupviewholder = new ShopGroupViewHolder(host);
            view = inflater.inflate(R.layout.shop_category_group, null);
            shopgroupviewholder.title = (TextView)view.findViewById(R.id.title);
            shopgroupviewholder.arrow = (ImageView)view.findViewById(R.id.shop_category_arrow);
            view.setTag(shopgroupviewholder);
        } else
        {
            shopgroupviewholder = (ShopGroupViewHolder)view.getTag();
        } 
        categorygroup = (CategoryGroup) groups.get(i);
        // A group with no children hides its arrow as INVISIBLE, not GONE, so the arrow still
        // takes its space in the layout.
        if (categorygroup.children.size() == 0) {
            shopgroupviewholder.arrow.setVisibility(View.INVISIBLE);
        } else {
            shopgroupviewholder.arrow.setVisibility(View.VISIBLE);
        }

        // As with children, a null or empty group name leaves the title text unchanged.
        if(categorygroup.name != null && !categorygroup.name.equals(""))
            shopgroupviewholder.title.setText(categorygroup.name);
        return view;
    }

    public final boolean hasStableIds()
    {
        return false;
    }

    public final boolean isChildSelectable(int i, int j)
    {
        return true;
    }    

    private BaseActivity activity;
    final ShopCategoryPanel host;
    private LayoutInflater inflater;
    /**
     * One CategoryGroup per group position; each group's children list is read for the child
     * counts and child views.
     */
    private ArrayList groups;
}
